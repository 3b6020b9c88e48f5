/*
 * An activity base that hides the soft keyboard when the user touches outside the focused
 * EditText. It also runs a camera-or-album photo flow that ends with a compressed bitmap handed to
 * a PhotoBack. choosePhoto shows a two-choice dialog. callPhoto saves the crop flag and callback
 * in fields, then starts the camera after the inherited permission check, or opens the album.
 * onActivityResult picks the branch by request code. doPhoto then either launches cropping, whose
 * result returns under TOCUT, or decodes the bitmap directly. Only camera images are rotated by
 * their stored orientation before delivery.
 */
package cn.ixlevia.code.library.base;

import android.Manifest.permission;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.ixlevia.code.library.in.NextDo;
import cn.ixlevia.code.library.in.PickListener;
import cn.ixlevia.code.library.utils.image.ImageHelper;
import cn.ixlevia.code.library.utils.image.SystemPhotoHelper;
import cn.ixlevia.code.library.utils.image.in.PhotoBack;
import cn.ixlevia.code.library.views.dialog.EitherorDialog;

public abstract class BaseEditActivity extends BaseActivity {

    private InputMethodManager inputManager;
    private boolean isCut;                      //是否裁剪
    private PhotoBack photoBack;                    //回调数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard on any down event that reaches the activity itself while some view has
     * focus.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean result;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isRange is true only when the focused view is an EditText and the touch lies outside
            // it, so taps inside the field keep the keyboard open.
            if (isRange(v, ev) && inputManager != null) {
                inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            result = super.dispatchTouchEvent(ev);
        } else {
            // Events other than a down go straight to the window, and fall back to the activity's
            // onTouchEvent when no view consumes them.
            result = getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        }
        return result;
    }

    private boolean isRange(View v, MotionEvent event) {
        boolean isRange = false;
        if (v != null) {
            if (v instanceof EditText) {
                // Example: an EditText at window position (100, 200) sized 300 by 50 covers x 100
                // to 400 and y 200 to 250, so a touch at (50, 220) is outside horizontally and the
                // result is true; the strict comparisons make a touch exactly on an edge count as
                // outside.
                int[] leftTop = {0, 0};
                v.getLocationInWindow(leftTop);
                int left = leftTop[0];
                int top = leftTop[1];
                int bottom = top + v.getHeight();
                int right = left + v.getWidth();
                boolean isRow = event.getX() > left && event.getX() < right;
                boolean isColumn = event.getY() > top && event.getY() < bottom;
                if (!(isRow && isColumn)) {
                    isRange = true;
                }
            }
        }
        return isRange;
    }


    ////////////////////////////////////////////////以下是处理图片方式///////////////////////////////////////////////////

    public static final int CAMERA = 3001;       //相机Code
    /**
     * These request codes, with CAMERA above, route results in onActivityResult and differ from
     * the code 0 used for permission requests.
     */
    public static final int ALBUM = 3002;        //相册Code
    public static final int TOCUT = 3003;        //裁剪Code
    private SystemPhotoHelper systemPhoto;

    public void choosePhoto(boolean isCut, PhotoBack photoBack) {
        // The dialog's up choice maps to the camera and its down choice maps to the album.
        EitherorDialog.getInstance().showPhoto(activity);
        EitherorDialog.getInstance().setPickListener(new PickListener() {
            @Override
            public void up() {
                callPhoto(isCut, CAMERA, photoBack);
            }

            @Override
            public void down() {
                callPhoto(isCut, ALBUM, photoBack);
            }

        });
    }

    /**
     * 拍照和相册
     */
    public void callPhoto(boolean isCut, int CODE, PhotoBack photoBack) {
        // Stored in fields because onActivityResult, not this call, completes the flow; a CODE
        // other than CAMERA or ALBUM only updates these fields.
        this.isCut = isCut;
        this.photoBack = photoBack;
        systemPhoto = SystemPhotoHelper.getInstance();
        switch (CODE) {
            case CAMERA:
                toCamera();
                break;
            case ALBUM:
                systemPhoto.callAlbum(activity, ALBUM);
                break;
        }
    }

    /*开始拍照*/
    private void toCamera() {
        // Both permissions must be granted; if any is missing they are requested, and the camera
        // opens from finish once a granted result arrives.
        String[] permissSave = new String[]{permission.CAMERA,permission.READ_EXTERNAL_STORAGE};
        checkPermission(permissSave, new NextDo() {

            @Override
            public void next(String[] per) {
                toNext(per);
            }

            @Override
            public void finish() {
                systemPhoto.callCamera(activity, CAMERA);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA:
                try {
                    if (resultCode == RESULT_OK) {
                        // The camera result is read from the helper's own Uri rather than from
                        // data, and only when the user confirmed the shot.
                        doPhoto(true, systemPhoto.getUri());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case ALBUM:
                try {
                    // The result code is not checked here; if data is null, the exception is
                    // caught and printed and nothing is delivered.
                    doPhoto(false, data.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TOCUT:
                try {
                    toCutBack(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /* 处理裁剪结果*/
    private void toCutBack(Intent data) throws Exception {
        Bitmap photoBmp;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and newer the cropped image's path is carried in the intent action
            // string; older releases return the bitmap in the "data" extra.
            String photoPath = data.getAction();
            Log.e("asdas", photoPath);
            photoBmp = ImageHelper.GetLocalOrNetBitmap(photoPath);
        } else {
            photoBmp = data.getParcelableExtra("data");
        }
        returnData(photoBmp);
    }

    private void handlePhoto(Bitmap photoBmp) throws Exception {
        // Orientation comes from the camera output file, so this step fits only camera captures,
        // which is why doPhoto calls it only when isHandle is true.
        String filePath = systemPhoto.getFile().getAbsolutePath();
        //返回指定路径文件的信息，角度或者横竖置向的类型
        int degree = ImageHelper.getBitmapDegree(filePath);
        //根据拍摄的角度，旋转bitmap,保证图片的方向角度正确
        Bitmap newbitmap = ImageHelper.rotateBitmapByDegree(photoBmp, degree);
        returnData(newbitmap);
    }

    private void doPhoto(boolean isHandle, Uri uri) throws Exception {
        if (uri != null) {
            // With cropping on, no bitmap is produced here; the cropped result returns through
            // onActivityResult under TOCUT. A null uri skips everything, and the callback is not
            // called.
            if (isCut) {
                systemPhoto.callCut(activity, uri, TOCUT);
            } else {
                Bitmap photoBmp = ImageHelper.getBitmapFormUri(activity, uri);
                if (isHandle) {
                    handlePhoto(photoBmp);
                } else {
                    returnData(photoBmp);
                }
            }
        }
    }

    private void returnData(Bitmap bitmap) {
        // Without a callback the image is dropped; with one, the callback receives the compressed
        // version.
        if (photoBack != null) {
            photoBack.resultBack(ImageHelper.compressImage(bitmap));
        }
    }
}
