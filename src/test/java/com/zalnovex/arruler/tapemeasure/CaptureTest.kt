/*
 * Checks the capture viewer on image files placed in the ruler's capture folder. It covers
 * loading, renaming and saving, sharing through the app's FileProvider and saving to the media
 * store. It also covers the ad and subscription popups that come before share and download when
 * the app is not pro. Each test builds the viewer with the file path and where it was opened from,
 * then clicks its views and the dialogs they show, idling the main looper between steps. Pro state
 * is set through SPF, and a failing media store is made by registering a provider in its place.
 */
package com.zalnovex.arruler.tapemeasure

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import com.zalnovex.arruler.tapemeasure.spf.SPF
import com.zalnovex.arruler.tapemeasure.ui.ShowCaptureActivity
import com.zalnovex.arruler.tapemeasure.ui.SubscriptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The folder the ruler saves captures to, created because each test's data directory starts
     * empty.
     */
    private val dir = File(app.filesDir, "ARRuler").apply { mkdirs() }

    /** A real PNG over 40 KB (noise), named as the ruler names its captures. */
    private fun capture(name: String) = File(dir, "$name.jpg").also { f ->
        val img = BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB)
        // Random pixels barely compress, so 200 × 200 of them keep the file above the 40 KB
        // checked below.
        for (x in 0 until 200) for (y in 0 until 200) img.setRGB(x, y, Random.nextInt())
        ImageIO.write(img, "png", f)
        assertTrue(f.length() > 40 * 1024)
    }

    /** FileProvider keeps its roots per authority for the process; each test has its own data dir. */
    @Before
    fun freshProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * The 300 ms default covers the viewer's posted work after each step.
     */
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun open(file: File, from: String): ShowCaptureActivity {
        val intent = Intent(app, ShowCaptureActivity::class.java)
            .putExtra("KEY_PATH_FILE", file.absolutePath).putExtra("KEY_FROM_ACTION", from)
        return Robolectric.buildActivity(ShowCaptureActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * The dialog just shown is the last fragment added.
     */
    private fun ShowCaptureActivity.popup() = supportFragmentManager.fragments.last() as DialogFragment
    private fun ShowCaptureActivity.click(id: Int) = findViewById<View>(id)!!.performClick().also { idle() }
    /**
     * Unlike the activity click, this does not idle; the tests idle themselves where the dialog's
     * work must run.
     */
    private fun DialogFragment.click(id: Int) = requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun showRenameSave() {
        val file = capture("IMG_1")
        capture("taken")
        val a = open(file, "arruler")
        // The image loads off the main thread, so this polls up to 40 times, 50 ms apart.
        for (i in 0 until 40) { if (a.binding.imgCapture.drawable != null) break; Thread.sleep(50); idle(50) }
        assertNotNull(a.binding.imgCapture.drawable)
        // The title is the file name without its extension.
        assertEquals("IMG_1", a.binding.textTitle.text.toString())

        a.click(R.id.text_title)
        val pop = a.popup()
        val edt = pop.requireView().findViewById<EditText>(R.id.edt_name)!!
        val noti = pop.requireView().findViewById<TextView>(R.id.tv_noti)!!
        // A blank name and an existing one each show their message and leave the dialog open.
        for ((name, msg) in listOf("" to "Name cannot be blank", "taken" to "File taken exist")) {
            edt.setText(name); pop.click(R.id.btn_ok); idle()
            assertEquals(msg, noti.text.toString())
            assertTrue(pop.isAdded)
        }
        edt.setText("ruler"); pop.click(R.id.btn_ok); idle()
        assertFalse(pop.isAdded)
        assertEquals("ruler", a.binding.textTitle.text.toString())

        a.click(R.id.btn_save)
        assertEquals("Save ruler success", ShadowToast.getTextOfLatestToast())
        // Saving renames the file itself: IMG_1.jpg is gone and ruler.jpg takes its place.
        assertFalse(file.exists())
        assertTrue(File(dir, "ruler.jpg").exists())

        // "ruler" is also in the app's data path: only the file's name may change
        a.click(R.id.text_title)
        a.popup().apply { requireView().findViewById<EditText>(R.id.edt_name)!!.setText("desk"); click(R.id.btn_ok) }
        idle(); a.click(R.id.btn_save)
        assertTrue(File(dir, "desk.jpg").exists())
        // Pro skips the ad popup, so share starts the send at once.
        SPF.setProApp(app, true)
        a.click(R.id.btn_share)
        val uri = shadowOf(a).nextStartedActivity.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI maps the file through the provider's captures path under the app's authority.
        assertEquals("content://com.zalnovex.arruler.tapemeasure.provider/captures/desk.jpg", uri.toString())
    }

    @Test
    fun watchAdPopupWhenNotPro() {
        val a = open(capture("IMG_2"), "home")
        a.click(R.id.btn_share)
        var pop = a.popup()
        // With no ad shown, the watch button closes the popup with the network toast and starts no
        // share.
        pop.click(R.id.btn_watch); idle(2000)
        assertFalse(pop.isAdded)
        assertEquals("Check your network please", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(a).nextStartedActivity)
        a.click(R.id.btn_share)
        pop = a.popup()
        pop.click(R.id.btn_close_header); idle()
        assertFalse(pop.isAdded)
        assertEquals(View.GONE, a.binding.loadingView.visibility)
        a.click(R.id.btn_download)
        // Download offers a subscriptions button that opens SubscriptionsActivity.
        a.popup().click(R.id.btn_goto_subs); idle()
        assertEquals(SubscriptionsActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    fun shareAndDownloadWhenPro() {
        SPF.setProApp(app, true)
        val a = open(capture("IMG_3"), "home")
        a.click(R.id.btn_share)
        val send = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content://com.zalnovex.arruler.tapemeasure.provider/captures/IMG_3.jpg", uri.toString())
        // The provider answers a query for the shared URI with the file's true size.
        app.contentResolver.query(uri, null, null, null, null)!!.use { c ->
            c.moveToFirst(); assertEquals(File(dir, "IMG_3.jpg").length(), c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        // the platform moves EXTRA_STREAM of a SEND into ClipData with a read grant, so the receiver can read it
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        a.click(R.id.btn_download)
        // Download inserts one row, named after the file, into the primary external images
        // collection.
        val insert = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), insert.uri)
        assertEquals("IMG_3.jpg", insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        // Only one toast in all, so the share showed none.
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("File IMG_3 downloaded", ShadowToast.getTextOfLatestToast())

        // Registered after the first download, so the next download's insert gets null and reports
        // the error.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() { // a store that takes no row
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
            override fun getType(u: Uri) = null
            override fun insert(u: Uri, v: ContentValues?) = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        idle(700); a.click(R.id.btn_download)
        assertEquals("Download file IMG_3 error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backOnUnsavedCaptureAsksAndNoDeletes() {
        val file = capture("IMG_4")
        val a = open(file, "arruler")
        a.click(R.id.btn_back_header)
        val pop = a.popup()
        // A capture coming from the ruler is not saved yet, so back asks whether to save it.
        assertEquals("Do you want to save this project", pop.requireView().findViewById<TextView>(R.id.title)!!.text)
        assertEquals("Save", pop.requireView().findViewById<TextView>(R.id.btn_positive)!!.text)
        pop.click(R.id.btn_negative); idle()
        // Declining deletes the unsaved capture and leaves the screen.
        assertFalse(file.exists())
        assertTrue(a.isFinishing)

        val kept = capture("IMG_5") // from Home: a rename not saved is dropped on leaving
        val b = open(kept, "home")
        b.binding.textTitle.setText("desk")
        b.click(R.id.btn_back_header)
        b.popup().click(R.id.btn_negative); idle()
        assertTrue(b.isFinishing)
        // A capture opened from Home already exists, so declining keeps the file.
        assertTrue(kept.exists())
    }
}
