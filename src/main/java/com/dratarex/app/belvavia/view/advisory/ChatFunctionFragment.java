/*
 * Offers a row of extra chat actions and routes each tap to a permission request, a toast or the
 * host's listener. onCreateView binds the views and makes one RxPermissions per view, and
 * onDestroyView releases that binding. Voice and image taps subscribe to permission requests and
 * store each Disposable in the inherited disposables container. Appointment taps and photo-picker
 * results go to the ChatFunctionListener given to setListener. openPhotoPicker starts the picker
 * under request code 1001, which onActivityResult matches before it forwards the chosen paths.
 */
package com.dratarex.app.belvavia.view.advisory;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tbruyelle.rxpermissions2.RxPermissions;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import io.reactivex.disposables.Disposable;

import app.ui.base.BaseFragment;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.LogUtils;

import java.io.File;
import java.util.List;

public class ChatFunctionFragment extends BaseFragment {

    private Unbinder unbinder;

    /**
     * Passed to the picker as its selection limit.
     */
    private int maxPhotoCount = 9;
    /**
     * Only when true does openPhotoPicker give the picker a camera output directory.
     */
    boolean saveToFile;

    private RxPermissions permissions;
    ChatFunctionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chat_functions, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Bound to this fragment and made again for each new view.
        permissions = new RxPermissions(this);
        return view;
    }

    final void openPhotoPicker() {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
        BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(getActivity());

        photoPickerIntentBuilder
                .maxChooseCount(maxPhotoCount); // 最多选择照片数量

        // No paths are preselected, so each launch starts from an empty selection.
        photoPickerIntentBuilder.selectedPhotos(null);
        photoPickerIntentBuilder.pauseOnScroll(false);
        if (saveToFile)
            photoPickerIntentBuilder.cameraFileDir(takePhotoDir); // 拍照后照片的存放目录

        // 1001 is the code onActivityResult checks, so the two must stay equal.
        startActivityForResult(photoPickerIntentBuilder.build(), 1001);
    }

    /**
     * 聊天界面额外功能监听器
     */
    public interface ChatFunctionListener{

        /**
         * 选择图文问诊图片回调监听器
         */
        void onPicturesSelected(List<String> photoList);

        void onVideoRequested();


        /**
         * 点击预约
         */
        void onAppointment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_voice:
                // request emits one combined granted flag for the microphone permission, and the
                // subscription is kept so the inherited container can dispose it.
                Disposable distributor = permissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new ChatVoicePermissionConsumer(this));
                disposables.add(distributor);
                break;
            case R.id.ll_video:
                showLongToast(getString(R.string.function_not_open));
                break;
            case R.id.ll_gift:
                showLongToast(getString(R.string.function_not_open));
                break;
            case R.id.ll_image:
                // requestEach emits one Permission result per name, so this consumer is called
                // three times for one tap.
                Disposable imageDisposable = permissions.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new ChatFunctionPermissionConsumer(this));
                disposables.add(imageDisposable);
                break;
            case R.id.ll_appointment:
                // Appointment taps are dropped while no listener is set.
                if (listener != null) {
                    listener.onAppointment();
                }
                break;
        }
    }

    public void setListener(ChatFunctionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both RESULT_OK and code 1001. A cancelled picker or a missing listener drops the
        // selection.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == 1001) {
            if (listener != null) {
                LogUtils.logInfo("ChatFunctionFragment", "选择图片：" + BGAPhotoPickerActivity.getSelectedPhotos(data));
                listener.onPicturesSelected(BGAPhotoPickerActivity.getSelectedPhotos(data));
            }
        }
    }
}
