package com.dratarex.app.belvavia;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dratarex.app.belvavia.view.advisory.AdvisoryChatActivity;
import com.dratarex.app.belvavia.view.advisory.PicTextAdvisoryActivity;
import com.dratarex.app.belvavia.view.home.MainActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: consultations, i.e. the chat, the picture-text form and the socket service. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {
    private AppHost host;
    private BridgeWebView hospitalPage;

    @After
    public void close() {
        if (host != null) {
            host.close();
        }
    }

    @Test
    public void formAsksTheFreeDoctorWithPhotosAndOpensTheChat() throws Exception {
        long t0 = System.currentTimeMillis();
        PicTextAdvisoryActivity form = openForm(301);
        System.out.println("TIMING form " + (System.currentTimeMillis() - t0));
        assertEquals("王医生", text(form, R.id.tv_doctor_name));
        assertEquals("张三 男", text(form, R.id.tv_patient_data));
        pickPhotos(((ViewGroup) form.findViewById(R.id.photoLayout)), 2);
        System.out.println("TIMING picked " + (System.currentTimeMillis() - t0));
        ask(form, "头疼三天了");
        System.out.println("TIMING asked " + (System.currentTimeMillis() - t0));

        BackendState.Question q = lastQuestion();
        assertEquals(2001, q.memId);
        assertEquals(2, q.images.size());
        assertTrue(host.top() instanceof AdvisoryChatActivity);
        assertTrue(screen().contains("头疼三天了"));
    }

    // ---- helpers ----

    private void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        long t0 = System.currentTimeMillis();
        host = AppHost.launchLoggedIn(2500);
        System.out.println("TIMING launched " + (System.currentTimeMillis() - t0));
        MainActivity main = (MainActivity) host.top();
        main.selectTab(1);
        host.run(100);
        hospitalPage = find(main.getWindow().getDecorView(), BridgeWebView.class);
    }

    /** Plays the hospital page: one bridge request. */
    private void page(String handler, String data) {
        hospitalPage.handleMessageFromPage("{\"handlerName\":\"" + handler + "\",\"data\":" + data + "}");
        host.run(1000);
    }

    private PicTextAdvisoryActivity openForm(int doctorId) {
        start();
        page("goPicTextAdvisoryPage", "{\"doctorId\":" + doctorId + "}");
        return (PicTextAdvisoryActivity) host.top();
    }

    private void ask(PicTextAdvisoryActivity form, String description) {
        ((EditText) form.findViewById(R.id.et_symptom_description)).setText(description);
        form.findViewById(R.id.btn_ask).performClick();
        host.run(1500);
    }

    /** Puts count photos where the picker looks, taps the add cell, ticks them all and confirms. */
    private void pickPhotos(ViewGroup plusOwner, int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "belvaviaPic");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "p" + i + ".png"))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        plusOwner.getChildAt(plusOwner.getChildCount() - 1).performClick();
        host.run(300);
        Activity picker = host.top();
        ListView list = find(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            list.performItemClick(null, i, i);
        }
        ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        bar.getChildAt(1).performClick();
        host.run(300);
    }

    private BackendState.Question lastQuestion() {
        List<BackendState.Question> all = new ArrayList<>(AppHost.backend().state().questions.values());
        return all.get(all.size() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All text shown on the screen on top. */
    private String screen() {
        StringBuilder all = new StringBuilder();
        collect(host.top().getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView && view.isShown()) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
