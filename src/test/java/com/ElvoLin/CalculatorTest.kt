/*
 * Drives the calculator tab through its real keys and history list under Robolectric. It checks
 * the input and result texts, speech, vibration and what the database holds. stored reads the
 * database with its own DaoUtils, so its assertions do not depend on what the list shows.
 */
package com.ElvoLin

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ElvoLin.activity.HomeActivity
import com.ElvoLin.bean.HistoryBean
import com.ElvoLin.dao.DaoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech

/** The calculator page of HomeActivity, driven through its keys and history list. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<HomeActivity>
    private val home get() = controller.get()
    private val input get() = home.findViewById<TextView>(R.id.input_text).text.toString()
    private val output get() = home.findViewById<TextView>(R.id.output_text).text.toString()
    private val stored get() = DaoUtils(app).run { queryAllHistory().also { closeConnection() } }.map { it.expression + "=" + it.result }

    private fun open() {
        controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    }

    /**
     * Clicks the first text view under the key pager whose text equals the key, so '(' from page
     * two is found without swiping. A key that is not found throws NoSuchElementException.
     */
    private fun press(keys: String) = keys.split(" ").forEach { key ->
        textViews(home.findViewById(R.id.key_pager)).first { it.text == key }.performClick()
    }

    private fun shownHistory(): List<String> {
        val list = home.findViewById<RecyclerView>(R.id.history_list)
        // Each row's text views are joined with nothing between them, so rows compare against
        // strings like '2×3=6'.
        return (0 until list.childCount).map { i -> textViews(list.getChildAt(i)).joinToString("") { it.text } }
    }

    /**
     * Entries are inserted in order, so the last one seeded has the highest id and is listed
     * first.
     */
    private fun seed(vararg entries: String) = entries.forEach {
        val (expression, result) = it.split("=")
        DaoUtils(app).insertHistory(HistoryBean(null, expression, result))
    }

    @Test
    fun keysBuildTheExpressionAndEqualsShowsSpeaksAndStoresTheResult() {
        (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // The media volume was set to 5 before opening. That is the stream
        // DeviceUtils.isSpeechAvailable checks, and the last test expects no speech engine at
        // volume zero.
        open()
        // C drops the 9 and DEL drops the 3, leaving 12+(2−0.5)×4, which is 12 + 1.5×4 = 18.
        press("9 C 1 2 3 DEL + ( 2 − 0 . 5 ) × 4")
        assertEquals("12+(2−0.5)×4", input)
        press("=")
        waitUntil("the result") { output == "18" }
        assertEquals(listOf("12+(2−0.5)×4=18"), stored)
        val vibrator = app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(40L, shadowOf(vibrator).milliseconds)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        // The test reports engine init itself. The result asked for before init is expected to be
        // spoken once init succeeds.
        shadowOf(tts).onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("18", shadowOf(tts).lastSpokenText)
    }

    @Test
    fun anExpressionThatCannotBeComputedShowsAnErrorAndStoresNothing() {
        open()
        // Division by zero makes TextConverter throw, so the result line shows the calc_error
        // string and no row is written.
        press("5 ÷ 0 =")
        waitUntil("the error") { output == app.getString(R.string.calc_error) }
        assertEquals(emptyList<String>(), stored)
    }

    @Test
    fun historyListsNewestFirstAndSurvivesARestart() {
        open()
        press("1 + 1 =")
        waitUntil("the first result") { shownHistory().size == 1 }
        press("C 2 × 3 =")
        waitUntil("the second result") { shownHistory().size == 2 }
        assertEquals(listOf("2×3=6", "1+1=2"), shownHistory())
        // Destroying and rebuilding the activity shows that the list comes back from the database,
        // not from memory.
        controller.pause().stop().destroy()
        open()
        waitUntil("the stored history") { shownHistory() == listOf("2×3=6", "1+1=2") }
    }

    @Test
    fun tappingAnEntryPutsItBackAndShowsItsResultWithoutStoring() {
        seed("7−2=5", "3×3=9")
        open()
        waitUntil("the history") { shownHistory().size == 2 }
        // The list is newest first, so child 1 is the first seeded entry, 7−2=5.
        home.findViewById<RecyclerView>(R.id.history_list).getChildAt(1).performClick()
        waitUntil("the result") { output == "5" }
        assertEquals("7−2", input)
        assertEquals(2, stored.size)
        assertNull("silent at media volume zero", ShadowTextToSpeech.getLastTextToSpeechInstance())
    }

    @Test
    fun clearEmptiesTheListAndTheStore() {
        seed("1+2=3")
        open()
        waitUntil("the history") { shownHistory().size == 1 }
        home.findViewById<TextView>(R.id.clear_history).performClick()
        waitUntil("an empty list") { shownHistory().isEmpty() }
        assertTrue(stored.isEmpty())
    }
}
