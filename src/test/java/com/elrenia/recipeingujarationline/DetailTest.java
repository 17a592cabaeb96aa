/*
 * Exercises the recipe detail screen: the method and content tabs, the favourite button, the font,
 * scroll and colour panels, sharing, and back. openDetail reaches the screen along the real path:
 * row 0 of the list, then the title of tile 1. It reuses the intent the grid started, so every
 * test sees the same dish. Timed behaviour is driven by moving the main looper's clock rather than
 * by sleeping. play splits a span into 10 ms steps so that repeating callbacks run step by step.
 */
package com.elrenia.recipeingujarationline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrenia.recipeingujarationline.activities.DescriptiionActivity;
import com.elrenia.recipeingujarationline.activities.SubCategoreis;
import com.elrenia.recipeingujarationline.database.FavoriteHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /** The second dish of the first recipe, opened as its grid tile opens it. */
    static DescriptiionActivity openDetail() {
        SubCategoreis grid = BrowsingTest.openGrid(0);
        // Tile 1 is the second dish. Tapping its title sends position 1 along with the full dish
        // list.
        grid.<RecyclerView>findViewById(R.id.list_SubRecipe).getChildAt(1).findViewById(R.id.itemTitleInSub).performClick();
        return BrowsingTest.open(DescriptiionActivity.class, BrowsingTest.next(grid, DescriptiionActivity.class));
    }

    static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due on
        // the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the clock run in small steps, as it does on a device. */
    static void play(long millis) {
        // A span of 400 ms becomes 40 calls of idle(10). A span that is not a multiple of 10 runs
        // a little long: 405 ms gives 41 steps, or 410 ms.
        for (long t = 0; t < millis; t += 10) {
            idle(10);
        }
    }

    static String text(DescriptiionActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheRecipeAndSwapsMethodAndContent() {
        DescriptiionActivity detail = openDetail();
        assertEquals("ખાંડવી", text(detail, R.id.txtItemName));
        assertTrue(text(detail, R.id.MainTextView).startsWith("૧ કપ ચણાનો લોટ"));
        Button method = detail.findViewById(R.id.btnMethod);
        Button content = detail.findViewById(R.id.btnContent);
        // The selected tab's text turns the yallow colour and the other tab's turns white, while
        // the main text switches to the matching field.
        content.performClick();
        assertTrue(text(detail, R.id.MainTextView).startsWith("લોટ, દહીં"));
        assertEquals(detail.getResources().getColor(R.color.yallow), content.getCurrentTextColor());
        assertEquals(Color.WHITE, method.getCurrentTextColor());
        method.performClick();
        assertTrue(text(detail, R.id.MainTextView).startsWith("૧ કપ ચણાનો લોટ"));
        assertEquals(detail.getResources().getColor(R.color.yallow), method.getCurrentTextColor());
        assertEquals(Color.WHITE, content.getCurrentTextColor());
    }

    @Test
    public void favouriteButtonFollowsTheStoredState() {
        DescriptiionActivity detail = openDetail();
        FloatingActionButton fab = detail.findViewById(R.id.FabFavorite);
        assertEquals(R.mipmap.ic_unfavorite, shadowOf(fab.getDrawable()).getCreatedFromResId());
        // While not stored, a click adds the favourite at once with no dialog. While stored, a
        // click asks first, just as the grid's heart does.
        fab.performClick();
        assertTrue(new FavoriteHelper(detail).isExistFavorite("ખાંડવી"));
        assertEquals(R.mipmap.ic_favorite, shadowOf(fab.getDrawable()).getCreatedFromResId());

        detail = openDetail();
        fab = detail.findViewById(R.id.FabFavorite);
        assertEquals(R.mipmap.ic_favorite, shadowOf(fab.getDrawable()).getCreatedFromResId());
        fab.performClick();
        BrowsingTest.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new FavoriteHelper(detail).isExistFavorite("ખાંડવી"));
        fab.performClick();
        BrowsingTest.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new FavoriteHelper(detail).isExistFavorite("ખાંડવી"));
        assertEquals(R.mipmap.ic_unfavorite, shadowOf(fab.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void fontPanelSetsTheTextSizeAndATapOnTheTextClosesIt() {
        DescriptiionActivity detail = openDetail();
        detail.findViewById(R.id.fabFont).performClick();
        // The font button hides the fab menu and opens the selected panel with only its size
        // controls showing.
        assertEquals(View.GONE, detail.findViewById(R.id.fab_menu).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fabSelectedLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.SizeLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ScrollLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnColorPicker).getVisibility());
        SeekBar size = detail.findViewById(R.id.seekSize);
        // The slider starts at 20. Setting it to 32 must make the text 32 sp, so the expected
        // value is converted to pixels with the screen's metrics, because getTextSize reports
        // pixels.
        assertEquals(20, size.getProgress());
        size.setProgress(32);
        TextView text = detail.findViewById(R.id.MainTextView);
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, detail.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.01);

        // A tap on the text must close the panel and bring the fab menu back. The idle of 1000 ms
        // lets any delayed hide run first.
        text.performClick();
        idle(1000);
        assertEquals(View.GONE, detail.findViewById(R.id.fabSelectedLayout).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fab_menu).getVisibility());
    }

    @Test
    public void autoScrollPlaysPausesAndResumesAtTheChosenPace() {
        DescriptiionActivity detail = openDetail();
        detail.findViewById(R.id.fabScroll).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ScrollLayout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.SizeLayout).getVisibility());
        ImageView play = detail.findViewById(R.id.btnPlay);
        TextView text = detail.findViewById(R.id.MainTextView);

        play.performClick();
        assertEquals(R.mipmap.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // After 400 ms the text must have moved exactly 10 pixels, that is one pixel every 40 ms
        // at the default pace.
        play(400);
        int moved = text.getScrollY();
        assertEquals(10, moved);

        play.performClick();
        assertEquals(R.mipmap.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // While paused, scrollY must not change, so a further 400 ms leaves it at moved.
        play(400);
        assertEquals(moved, text.getScrollY());

        play.performClick();
        assertEquals(R.mipmap.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // With the scroll slider at 80, 400 ms must move the text at least 30 more pixels. That is
        // at most about 13 ms per pixel, against 40 ms before.
        detail.<SeekBar>findViewById(R.id.seekScroll).setProgress(80);
        play(400);
        assertTrue(text.getScrollY() >= moved + 30);
    }

    @Test
    public void colourPanelColoursTheText() {
        DescriptiionActivity detail = openDetail();
        detail.findViewById(R.id.fabColor).performClick();
        // Idling lets the colour line be laid out, so getWidth is not zero when the touch position
        // is worked out.
        idle(100);
        View line = detail.findViewById(R.id.btnColorPicker);
        assertEquals(View.VISIBLE, line.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.SizeLayout).getVisibility());
        // The touch lands at 5.5/19 of the width, the middle of the sixth of nineteen equal
        // slices, and must colour the text #1093F5.
        float x = line.getWidth() * 5.5f / 19;
        long now = SystemClock.uptimeMillis();
        // DOWN and UP go to the same point at the same time, 10 px from the top, so the view sees
        // one complete tap.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        assertEquals(Color.parseColor("#1093F5"), detail.<TextView>findViewById(R.id.MainTextView).getCurrentTextColor());
    }

    @Test
    public void shareSavesThePictureAndOffersTheRecipe() {
        DescriptiionActivity detail = openDetail();
        // On this screen the toolbar button with id FavoriteAct is the share action. It must start
        // a chooser that wraps an ACTION_SEND intent.
        detail.findViewById(R.id.FavoriteAct).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("ખાંડવી", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The picture must be saved under external storage with the dish name as its file name.
        // The folder name, including its trailing space, must match exactly, and that same file's
        // Uri is the attached stream.
        File file = new File(Environment.getExternalStorageDirectory(), "recipe in gujarati /ખાંડવી.png");
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(file.length() > 0);
        String message = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message.startsWith("ખાંડવી\nસામગ્રી"));
        assertTrue(message.contains("૧ કપ ચણાનો લોટ"));
        assertTrue(message.contains("લોટ, દહીં"));
        // The text must start with the name and contain both the method and the content. It must
        // end with the message and rate_us strings, in that order.
        assertTrue(message.endsWith(detail.getString(R.string.message) + detail.getString(R.string.rate_us)));
    }

    @Test
    public void backCloses() {
        DescriptiionActivity detail = openDetail();
        detail.findViewById(R.id.btn_back).performClick();
        assertTrue(detail.isFinishing());
    }
}
