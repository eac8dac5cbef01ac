package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.util.PhotoFiles;

/**
 * Stand-in for the unserved BGA photopicker library: shows the previewPhotos one at a time
 * (starting at currentPosition, with previous/next buttons) and lets the user tick or untick each
 * for the selection, up to maxChooseCount; "done" returns the selection (read it with
 * getSelectedPhotos).
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";

    private ArrayList<String> previewPhotos;
    private ArrayList<String> selected;
    private int maxChooseCount;
    private int current;

    private TextView positionText;
    private Button doneButton;
    private ImageView photoView;
    private CheckBox selectBox;
    private Button previousButton;
    private Button nextButton;

    /** Builds the intent that starts the preview; start it for a result. */
    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            intent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            intent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            intent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        /** The app passes false: there is no camera here, so no photo was just taken. */
        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    /** The selection the preview returned (the same extra as the picker's). */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return BGAPhotoPickerActivity.getSelectedPhotos(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Copies: the app may give the same list as previewPhotos and selectedPhotos.
        previewPhotos = new ArrayList<String>(intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS));
        Bundle state = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        selected = new ArrayList<String>(state.getStringArrayList(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS));
        current = state.getInt(EXTRA_CURRENT_POSITION, 0);
        maxChooseCount = intent.getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1);
        setContentView(buildContent());
        show(current);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selected);
        outState.putInt(EXTRA_CURRENT_POSITION, current);
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout top = bar();
        positionText = new TextView(this);
        top.addView(positionText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        doneButton = new Button(this);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent();
                result.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectionInPreviewOrder());
                setResult(RESULT_OK, result);
                finish();
            }
        });
        top.addView(doneButton);
        root.addView(top);

        photoView = new ImageView(this);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(photoView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bottom = bar();
        previousButton = new Button(this);
        previousButton.setText("上一张");
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current - 1);
            }
        });
        bottom.addView(previousButton);
        selectBox = new CheckBox(this);
        selectBox.setText("选择");
        selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                onSelectChanged(checked);
            }
        });
        bottom.addView(selectBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        nextButton = new Button(this);
        nextButton.setText("下一张");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(current + 1);
            }
        });
        bottom.addView(nextButton);
        root.addView(bottom);
        return root;
    }

    private LinearLayout bar() {
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding / 2, padding, padding / 2);
        return bar;
    }

    private void show(int position) {
        current = Math.max(0, Math.min(position, previewPhotos.size() - 1));
        String path = previewPhotos.get(current);
        positionText.setText((current + 1) + "/" + previewPhotos.size());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        photoView.setImageBitmap(PhotoFiles.decode(path, Math.max(metrics.widthPixels, metrics.heightPixels)));
        selectBox.setChecked(selected.contains(path));
        previousButton.setEnabled(current > 0);
        nextButton.setEnabled(current < previewPhotos.size() - 1);
        updateDoneButton();
    }

    private void onSelectChanged(boolean checked) {
        String path = previewPhotos.get(current);
        if (checked == selected.contains(path)) {
            return;
        }
        if (!checked) {
            selected.remove(path);
        } else if (selected.size() >= maxChooseCount) {
            Toast.makeText(this, "最多只能选择" + maxChooseCount + "张图片", Toast.LENGTH_SHORT).show();
            selectBox.setChecked(false);
            return;
        } else {
            selected.add(path);
        }
        updateDoneButton();
    }

    /** The selected photos in the order of previewPhotos. */
    private ArrayList<String> selectionInPreviewOrder() {
        ArrayList<String> ordered = new ArrayList<String>();
        for (String photo : previewPhotos) {
            if (selected.contains(photo)) {
                ordered.add(photo);
            }
        }
        return ordered;
    }

    private void updateDoneButton() {
        doneButton.setText("完成(" + selected.size() + "/" + maxChooseCount + ")");
    }
}
