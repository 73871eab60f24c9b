/*
 * Checks the generated resource id classes against the packaged resource table, then inflates the
 * video ad layouts and compares their views and texts with the string resources. Small helpers
 * inflate a layout without a parent, read a TextView's text by id and resolve a string id, all
 * through the Robolectric application. The audio toggle check is shared by the play screen and the
 * standalone button layout.
 */
package com.quatenia.robot.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private static View inflate(int layout) {
        // With a null parent, the root's layout params are not applied; these tests only look at
        // views and text.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null);
    }

    private static String text(View root, int id) {
        // A missing id or a view that is not a TextView throws here, which fails the calling test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void everyIdOfBothRClassesNamesAPackagedResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // Both the app's R class and the Facebook ads library's R class are walked through each
        // nested type class and its public fields.
        for (Class<?> r : new Class<?>[] {R.class, com.facebook.ads.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // The nested class name must match the resource type and the field name the
                    // entry, e.g. R.drawable.app_icon must resolve to type "drawable" and entry
                    // "app_icon"; field.toString() names the failing field.
                    assertEquals(field.toString(), type.getSimpleName(), resources.getResourceTypeName(id));
                    assertEquals(field.toString(), field.getName(), resources.getResourceEntryName(id));
                }
            }
        }
    }

    @Test
    public void videoPlayScreenInflatesWithItsViews() {
        View play = inflate(R.layout.unityads_view_video_play);
        assertEquals(VideoView.class, play.findViewById(R.id.unityAdsVideoView).getClass());
        assertEquals(string(R.string.unityads_skip_video_text), text(play, R.id.unityAdsVideoSkipText));
        assertEquals(string(R.string.unityads_buffering_text), text(play, R.id.unityAdsVideoBufferingText));
        View countDown = play.findViewById(R.id.unityAdsVideoCountDown);
        // The countdown is three TextViews read as prefix, number and suffix, so any spaces must
        // be in their texts for the joined literal to match.
        assertEquals("This video ends in 00 seconds", text(countDown, R.id.unityAdsVideoTimeLeftPrefix)
                + text(countDown, R.id.unityAdsVideoTimeLeftText) + text(countDown, R.id.unityAdsVideoTimeLeftSuffix));
        assertAudioToggle(play.findViewById(R.id.unityAdsAudioToggleView));
    }

    private static void assertAudioToggle(View toggle) {
        assertNotNull(toggle.findViewById(R.id.unityAdsMuteButtonSpeakerWaves));
        assertEquals(string(R.string.unityads_mute_character), text(toggle, R.id.unityAdsMuteButtonSpeakerX));
    }

    @Test
    public void buttonAndPausedLayoutsInflateWithTheirViews() {
        assertAudioToggle(inflate(R.layout.unityads_button_audio_toggle));
        // Here the pause button layout's root view itself must carry the pause button id.
        assertEquals(R.id.unityAdsPauseButton, inflate(R.layout.unityads_button_pause).getId());
        ViewGroup paused = (ViewGroup) inflate(R.layout.unityads_view_video_paused);
        assertNotNull(paused.findViewById(R.id.unityAdsPauseButton));
        // The tap-to-continue text is found by position, so it must stay the paused layout's
        // second child (index 1).
        assertEquals(string(R.string.unityads_tap_to_continue), ((TextView) paused.getChildAt(1)).getText().toString());
    }
}
