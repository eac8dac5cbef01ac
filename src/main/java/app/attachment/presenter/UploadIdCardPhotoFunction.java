package app.attachment.presenter;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.bean.UploadIdCardResult;
import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;

import app.network.api.BaseApi;

import d.a.d.n;
import d.a.m;
import d.a.r;

import e.C;
import e.D;
import e.M;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class UploadIdCardPhotoFunction implements n<String, r<HttpResult<UploadIdCardResult>>> {

    private final QrCodeIdCardPresenter presenter;
    private final C mediaType;
    private final BaseApi api;

    UploadIdCardPhotoFunction(QrCodeIdCardPresenter presenter, C mediaType, BaseApi api) {
        this.presenter = presenter;
        this.mediaType = mediaType;
        this.api = api;
    }

    /**
     * Builds the multipart upload for the photo at photoUrl. The path itself is also sent, as a
     * text part named path.
     */
    @Override
    public m<HttpResult<UploadIdCardResult>> apply(String photoUrl) throws Exception {


        Map<String, M> map = new HashMap<>();

        M pathPart = M.create(C.a("text/plain")
                , String.valueOf(photoUrl));

        map.put("path", pathPart);

        File file = new File(photoUrl);
        // If no file exists at photoUrl, no request is built and null is returned.
        if (file.exists()) {

            //压缩照片
            File f = new ImageCompressor(((QrCodeIdCardActivity) presenter.view).initBeepSound()).compressFile(file);

            //准备文件
            LogUtils.logError(file.length() + " ::compress::" + f.length());
            // The compressed file is what gets uploaded, but the part named photos keeps the
            // original file's name.
            M requestBody = M.create(mediaType, f);
            D.b_2 body = D.b_2.a("photos", file.getName(), requestBody);

            return api.resolveIdCard(map, body);
        }

        return null;
    }
}
