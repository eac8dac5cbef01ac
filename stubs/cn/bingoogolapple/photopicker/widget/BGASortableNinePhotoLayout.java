package cn.bingoogolapple.photopicker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.util.PhotoFiles;

/**
 * Stand-in for the unserved BGA photopicker library: a grid (three to a row, at most nine) of the
 * chosen photos, each with a delete mark, followed by a "+" cell while adding is enabled and there
 * is room. It only reports taps to its Delegate; the app decides what they do (removeItem,
 * addMoreData, setData change the photos). Photos are not moved (the app makes the layout not
 * sortable), so onNinePhotoItemExchanged is never called.
 */
public class BGASortableNinePhotoLayout extends ViewGroup {

    /** What the layout reports; models is a copy of the photos at that moment. */
    public interface Delegate {
        void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models);

        void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models);

        void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models);
    }

    private static final int COLUMNS = 3;
    private static final int MAX_ITEM_COUNT = 9;

    private final ArrayList<String> photos = new ArrayList<String>();
    private final LruCache<String, Bitmap> thumbnails = new LruCache<String, Bitmap>(MAX_ITEM_COUNT * 2);
    private boolean plusEnable = true;
    private Delegate delegate;

    public BGASortableNinePhotoLayout(Context context) {
        this(context, null);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGASortableNinePhotoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rebuild();
    }

    public void setPlusEnable(boolean plusEnable) {
        this.plusEnable = plusEnable;
        rebuild();
    }

    /** The app passes false; moving photos is not offered. */
    public void setSortable(boolean sortable) {
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Shows exactly these photos (the first nine of them). */
    public void setData(ArrayList<String> photos) {
        this.photos.clear();
        addAll(photos);
        rebuild();
    }

    /** Adds these photos after the ones shown, as far as there is room. */
    public void addMoreData(ArrayList<String> photos) {
        addAll(photos);
        rebuild();
    }

    public void removeItem(int position) {
        photos.remove(position);
        rebuild();
    }

    private void addAll(ArrayList<String> more) {
        for (String photo : more) {
            if (photos.size() < MAX_ITEM_COUNT) {
                photos.add(photo);
            }
        }
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            addView(photoCell(photos.get(i)));
        }
        if (plusEnable && photos.size() < MAX_ITEM_COUNT) {
            addView(plusCell());
        }
        requestLayout();
    }

    private View photoCell(String path) {
        final FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(Color.LTGRAY);
        image.setImageBitmap(thumbnail(path));
        cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(cell);
                if (delegate != null) {
                    delegate.onClickNinePhotoItem(BGASortableNinePhotoLayout.this, cell, position,
                            photos.get(position), new ArrayList<String>(photos));
                }
            }
        });

        final TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setGravity(Gravity.CENTER);
        delete.setBackgroundColor(0x99000000);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(cell);
                if (delegate != null) {
                    delegate.onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout.this, delete, position,
                            photos.get(position), new ArrayList<String>(photos));
                }
            }
        });
        int size = dp(22);
        cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        return cell;
    }

    private View plusCell() {
        final TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        plus.setTextColor(Color.GRAY);
        plus.setGravity(Gravity.CENTER);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(Math.max(1, dp(1)), Color.LTGRAY);
        plus.setBackground(border);
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) {
                    delegate.onClickAddNinePhotoItem(BGASortableNinePhotoLayout.this, plus, photos.size(), new ArrayList<String>(photos));
                }
            }
        });
        return plus;
    }

    private Bitmap thumbnail(String path) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            bitmap = PhotoFiles.decode(path, dp(120));
            if (bitmap != null) {
                thumbnails.put(path, bitmap);
            }
        }
        return bitmap;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private int gap() {
        return dp(4);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(300) : MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private int cellSize(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - (COLUMNS - 1) * gap();
        return Math.max(0, inner / COLUMNS);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap());
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap());
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
