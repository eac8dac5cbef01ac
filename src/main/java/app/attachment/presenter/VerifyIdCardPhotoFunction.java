package app.attachment.presenter;

import app.network.api.UserApi;

import com.dratarex.app.belvavia.bean.HttpResult;
import com.dratarex.app.belvavia.utils.ImageCompressor;
import com.dratarex.app.belvavia.utils.LogUtils;
import com.dratarex.app.belvavia.view.common.QrCodeIdCardActivity;

import d.a.d.n;
import d.a.m;
import d.a.r;

import e.C;
import e.D;
import e.M;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class VerifyIdCardPhotoFunction implements n<String, r<HttpResult<Boolean>>> {

    private final QrCodeIdCardPresenter presenter;
    private final int memberId;
    private final C mediaType;
    private final UserApi api;

    VerifyIdCardPhotoFunction(QrCodeIdCardPresenter presenter, int memberId, C mediaType, UserApi api) {
        this.presenter = presenter;
        this.memberId = memberId;
        this.mediaType = mediaType;
        this.api = api;
    }

    /**
     * Builds the multipart request for a member's photo. memberId is sent as a text part, where
     * the upload variant sends the path instead.
     */
    @Override
    public m<HttpResult<Boolean>> apply(String photoUrl) throws Exception {


        Map<String, M> map = new HashMap<>();

        M memberIdPart = M.create(C.a("text/plain")
                , String.valueOf(memberId));

        map.put("memberId", memberIdPart);

        File file = new File(photoUrl);
        // A missing file means no request is built and null is returned.
        if (file.exists()) {

            //压缩照片
            File f = new ImageCompressor(((QrCodeIdCardActivity) presenter.view).initBeepSound()).compressFile(file);

            //准备文件
            LogUtils.logError(file.length() + " ::compress::" + f.length());
            // The compressed copy is sent under the field photos, named after the original file.
            M requestBody = M.create(mediaType, f);
            D.b_2 body = D.b_2.a("photos", file.getName(), requestBody);

            return api.uploadPhoto(map, body);
        }

        return null;
    }
}
