/*
 * Robolectric tests of HQCHApplication's start-up and helpers, run against the Application object
 * that Robolectric creates from the manifest and starts before each test. They check the static
 * caches and flags set by onCreate, the yygy folder layout, the toasts, and the loading dialog.
 */
package cn.cyrenia.ckj10589066;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HQCHApplicationTest {
    /**
     * The cast holds only while the manifest names HQCHApplication as the application class.
     */
    private final HQCHApplication app = (HQCHApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startInitialisesTheApp() {
        assertSame(app, HQCHApplication.getInstance());
        assertNotNull(HQCHApplication.mNetworktImageCache);
        assertNotNull(HQCHApplication.mLocalDrawableCaches);
        assertNotNull(HQCHApplication.cacheUtil);
        assertTrue(ImageLoader.getInstance().isInited());
        assertEquals(1, YYGYContants.VERSION_CODE);
        // The image cache path is the resource folder plus /imgcache/, trailing slash included.
        assertEquals(app.getResourceDir() + "/imgcache/", HQCHApplication.baseImgCachePath);
        // Without the Baidu API key meta-data the flag stays false; the next test adds that key.
        assertFalse(YYGYContants.HAS_BAIDUKEY);
    }

    @Test
    public void mapKeyAndStoredDebugFlagTurnTheirSwitchesOn() {
        Bundle metaData = new Bundle();
        metaData.putString("com.baidu.lbsapi.API_KEY", "key");
        // Edits the package info that Robolectric serves, so the next onCreate finds the key under
        // com.baidu.lbsapi.API_KEY.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        // Same file name and key that ClientInitInfoHelpler reads; commit writes synchronously, so
        // the following onCreate sees the value.
        app.getSharedPreferences(HQCHApplication.CLIENT_FLAG, Context.MODE_PRIVATE)
                .edit().putBoolean("isDebug", true).commit();
        // onCreate is run a second time by hand, because Robolectric already ran it before the
        // changes above.
        app.onCreate();
        assertTrue(YYGYContants.HAS_BAIDUKEY);
        assertTrue(HQCHApplication.DEBUG);
    }

    @Test
    public void resourcePathsLieUnderTheYygyFolder() {
        File yygy = app.getYygyDir();
        assertEquals("yygy", yygy.getName());
        // The resource folder is yygy/CLIENT_FLAG, and it exists once the getter has been called.
        assertEquals(new File(yygy, HQCHApplication.CLIENT_FLAG), app.getResourceDir());
        assertTrue(app.getResourceDir().isDirectory());
        // Paths join the resource folder and the file name with '/', so "a.png" ends up as
        // <resource dir>/a.png.
        assertEquals(app.getResourceDir() + "/a.png", app.getFilePathByName("a.png"));
    }

    @Test
    public void toastsShowOnMain() {
        // Setting up Main stores it in HQCHApplication.mainActivity before any toast is made.
        Robolectric.buildActivity(Main.class).setup();
        app.initToast("hello", Toast.LENGTH_SHORT);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The resource-id overload shows the text of the string, which is checked through
        // getString.
        app.initToast(R.string.send_ok, Toast.LENGTH_LONG);
        assertEquals(app.getString(R.string.send_ok), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingDialogShowsItsText() {
        Dialog dialog = HQCHApplication.createLoadingDialog(app, R.string.loading);
        dialog.show();
        assertTrue(dialog.isShowing());
        // The dialog's layout must contain a TextView with id tipTextView that holds the given
        // text.
        TextView tip = dialog.findViewById(R.id.tipTextView);
        assertEquals(app.getString(R.string.loading), tip.getText().toString());
    }
}
