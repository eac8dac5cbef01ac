/*
 * Shows a PDF from an http URL one page at a time, with previous and next buttons. onCreate maps
 * the URL to a file in the PDF directory. A non-empty file there is opened at once; otherwise an
 * empty file is created, the presenter downloads into it, and it calls onDownloaded when done.
 * openRenderer sets fileDescriptor and pdfRenderer, then showPage swaps currentPage, draws it into
 * a bitmap and refreshes the buttons. The open page index survives recreation through the saved
 * state.
 */
package com.dratarex.app.belvavia.view.common;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.common.mvp.core.contract.view.PdfDownloadView;
import app.presenter.PresenterContract;
import app.attachment.presenter.PdfPresenter;
import app.ui.base.BaseMvpActivity;

import com.dratarex.app.belvavia.R;
import com.dratarex.app.belvavia.utils.FileUtils;
import com.dratarex.app.belvavia.utils.ChatUtils;

import java.io.File;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

@TargetApi(VERSION_CODES.LOLLIPOP)
public class PDFViewerActivity extends BaseMvpActivity<PdfPresenter> implements PdfDownloadView {

    private PdfRenderer pdfRenderer;

    /**
     * The one page the renderer holds open. Navigation and the saved state read its index, not
     * currentPageIndex.
     */
    private PdfRenderer.Page currentPage;

    private ParcelFileDescriptor fileDescriptor;

    /**
     * Page to show once the renderer opens: 0 by default, or the value restored from the saved
     * state.
     */
    private int currentPageIndex;

    TextView txtCaption;
    PhotoView image;

    Button previous;
    Button next;
    private File currentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.activity_pdf_view);
        String caption = getIntent().getStringExtra("caption");
        // start adds the caption extra only when it is non-empty, so a missing caption gets the
        // built-in title.
        if (TextUtils.isEmpty(caption)) {
            txtCaption.setText("查看图文");
        } else {
            txtCaption.setText(caption);
        }
        if (savedInstanceState != null) {
            currentPageIndex = savedInstanceState.getInt("current_page_index", 0);
        }
        String url = getIntent().getStringExtra("url");
        // 判断连接有效性
        if (!ChatUtils.isHttpUrl(url)) {
            // A URL that fails the http check ends the screen before any file is touched. The
            // return keeps the rest of onCreate from running after finish.
            showShortToast(getString(R.string.pdf_address_error));
            finish();
            return;
        }
        // The cache name is the text after the last '/', so 'docs/report.pdf' maps to
        // 'report.pdf'. Two URLs with the same last segment share one file.
        String filePath = FileUtils.getPdfDir(this) + File.separator + getFileName(url);
        currentFile = new File(filePath);
        try {
            // An existing non-empty file is rendered directly, with no download.
            if (currentFile.exists() && currentFile.length() > 0) {
                openRenderer();
                showPage(currentPageIndex);
            } else {
                // The empty placeholder is the download target. onDownloaded deletes it again if
                // the download fails.
                currentFile.createNewFile();
                showLoading();
                presenter.loadPdf(url, currentFile);
            }
        } catch (IOException e) {
            // createNewFile or openRenderer threw here. Deleting the file makes the next visit
            // download afresh, and the screen stays open with no page.
            e.printStackTrace();
            currentFile.delete();
            showShortToast("pdf文件打开失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                releaseResources();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved before a page is open, so a recreated screen then starts at page 0.
        if (currentPage != null) {
            outState.putInt("current_page_index", currentPage.getIndex());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        if (currentPage != null) {
            outState.putInt("current_page_index", currentPage.getIndex());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.previous:
                // Steps from the open page's own index. updateNavButtons disables each button at
                // its end, which keeps the result within 0 to pageCount - 1.
                currentPageIndex = currentPage.getIndex() - 1;
                showPage(currentPageIndex);
                break;
            case R.id.next:
                currentPageIndex = currentPage.getIndex() + 1;
                showPage(currentPageIndex);
                break;
        }
    }

    private void releaseResources() throws IOException {
        // Close the current page before closing the renderer.
        if (currentPage != null) {
            currentPage.close();
        }
        // Close the renderer.
        if (pdfRenderer != null) {
            pdfRenderer.close();
        }
        // Close the file descriptor.
        if (fileDescriptor != null) {
            // The descriptor is closed last because the renderer reads through it.
            fileDescriptor.close();
        }
    }

    private void openInExternalViewer() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(currentFile), "application/pdf");
        startActivity(intent);
    }

    private void openRenderer() throws IOException {
        // PdfRenderer throws IOException when the content can't be read as a PDF. Callers then
        // delete the file.
        fileDescriptor = ParcelFileDescriptor.open(
                currentFile, ParcelFileDescriptor.MODE_READ_ONLY);
        // This is the PdfRenderer we use to render the PDF.
        if (fileDescriptor != null) {
            pdfRenderer = new PdfRenderer(fileDescriptor);
        }
    }

    private void showPage(int index) {
        // An index past the last page returns quietly and leaves the old page and buttons as they
        // were. For example, a saved index of 5 on a three-page file shows nothing.
        if (pdfRenderer.getPageCount() <= index) {
            return;
        }
        // Close the current page before opening another one.
        if (currentPage != null) {
            // PdfRenderer allows only one open page at a time, so openPage would fail while the
            // old page is still open.
            currentPage.close();
        }
        // Use `openPage` to open a specific page in PDF.
        currentPage = pdfRenderer.openPage(index);
        // Important: the destination bitmap must be ARGB (not RGB).
        Bitmap bitmap = Bitmap.createBitmap(currentPage.getWidth(), currentPage.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Here, we render the page onto the Bitmap.
        // To render a portion of the page, use the second and third parameter. Pass nulls to get
        // the default result.
        // Pass either RENDER_MODE_FOR_DISPLAY or RENDER_MODE_FOR_PRINT for the last parameter.
        currentPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // Display the page
        image.setImageBitmap(bitmap);
        updateNavButtons();
    }

    private void updateNavButtons() {
        int index = currentPage.getIndex();
        int pageCount = pdfRenderer.getPageCount();
        // With three pages, index 0 disables previous and enables next. Index 2 enables previous,
        // and since 2 + 1 is not below 3, disables next. A one-page file disables both.
        if (index == 0) {
            previous.setEnabled(false);
            previous.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            previous.setEnabled(true);
            previous.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        if (index + 1 < pageCount) {
            next.setEnabled(true);
            next.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            next.setEnabled(false);
            next.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public PdfPresenter createPresenter() {
        return new PdfPresenter();
    }

    public void onDownloaded(boolean result) {
        dismissLoading();
        try {
            if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
                // A false result keeps the screen open with no page, showing only a toast, and
                // drops the empty or partial file so the next open downloads again.
                if (result) {
                    openRenderer();
                    showPage(currentPageIndex);
                } else {
                    currentFile.delete();
                    showShortToast("pdf文件下载失败");
                }
            } else {
                // Below Lollipop there is no in-app renderer, so the screen closes and the file
                // goes to an external viewer. startActivity throws ActivityNotFoundException when
                // no app handles application/pdf.
                finish();
                openInExternalViewer();
            }
        } catch (ActivityNotFoundException activityEx) {
            // No application to view the PDF
            showShortToast("没有可以打开PDF的文件");
        } catch (IOException e) {
            // openRenderer rejected the downloaded bytes, so the file is dropped to force a fresh
            // download.
            e.printStackTrace();
            currentFile.delete();
            showShortToast("pdf文件打开失败");
        }
    }

    public static void start(Context context, String url, String caption) {
        // An empty URL only shows a toast. A non-empty, non-http URL passes here and is rejected
        // in onCreate.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(context, "pdf文件地址丢失", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, PDFViewerActivity.class);
            intent.putExtra("url", url);
            if (!TextUtils.isEmpty(caption)) {
                intent.putExtra("caption", caption);
            }
            context.startActivity(intent);
        }
    }

    public String getFileName(String url) {
        // lastIndexOf returns -1 when there is no '/', so the whole URL becomes the name. A query
        // string after the last '/' stays in the name.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
