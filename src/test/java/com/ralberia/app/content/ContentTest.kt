package com.ralberia.app.content

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.StandInBackend
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.DailyHoroscopeRepository
import com.ralberia.app.data.repository.HoroscopeRepository
import com.ralberia.app.data.repository.HotQuestionRepository
import com.ralberia.app.data.repository.TransitsRespository
import com.ralberia.app.databinding.RowCosmicInsightBinding
import com.ralberia.app.databinding.ViewTransitConjunctionBinding
import com.ralberia.app.databinding.ViewTransitRecentBinding
import com.ralberia.app.databinding.ViewTransitUpcomingBinding
import com.ralberia.app.databinding.ViewTransitsBinding
import com.ralberia.app.model.Data
import com.ralberia.app.model.HotQuestionModel
import com.ralberia.app.ui.hotQuestions.HotQuestionAdapter
import com.ralberia.app.ui.hotQuestions.OnHotQuestionClickedListener
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.ralberia.app.ui.transits.adapter.TransitCurrentConjunctionAdapter
import com.ralberia.app.ui.transits.adapter.TransitRecentAdapter
import com.ralberia.app.ui.transits.adapter.TransitTodayAdapter
import com.ralberia.app.ui.transits.adapter.TransitUpcomingAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Horoscopes, transits and hot questions from the stand-in server, as their repositories and lists give them. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    @get:Rule
    val backend = StandInBackend()
    private val api get() = backend.api
    private val retrofit get() = backend.retrofit

    /** Binds every row of a list into a fresh parent and returns the rows' views. */
    private fun rows(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): List<RecyclerView.ViewHolder> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
    }

    @Test
    fun dailyHoroscopeGivesTodayAndTomorrowForTheProfilesSign() {
        backend.signUp()

        val state = backend.collect { DailyHoroscopeRepository(api, retrofit).postDailyHoroscope("Asia/Kolkata") }.last()

        val horoscope = (state as DataState.Success).data
        assertEquals("Leo:", horoscope.today.horoscope!!.substringBefore(' '))
        assertEquals("Leo:", horoscope.tomorrow.horoscope!!.substringBefore(' '))
        assertNotEquals(horoscope.today.horoscope, horoscope.tomorrow.horoscope)
    }

    @Test
    fun weeklyHoroscopeHoldsEachSignUnderItsName() {
        val state = backend.collect { HoroscopeRepository(api, retrofit).getHoroscope() }.last()

        val week = (state as DataState.Success).data.data!!
        assertEquals("Leo", week.horoscope!!.leo!!.zodiac)
        assertEquals("Pisces", week.horoscope!!.pisces!!.zodiac)
        assertEquals("Leo:", week.horoscope!!.leo!!.prediction!!.substringBefore(' '))
    }

    @Test
    fun transitsFillTheirFourSections() {
        backend.signUp()
        val opened = ArrayList<Data>()
        val listener = object : OnTransitClickedListener {
            override fun gotoDetail(transit: Data) { opened.add(transit) }
        }
        val context = RuntimeEnvironment.getApplication()

        val transits = (backend.collect { TransitsRespository(api, retrofit).getTransit("Asia/Kolkata") }.last() as DataState.Success).data

        val today = rows(TransitTodayAdapter(context, transits.transit_happening_today.data as ArrayList<Data>, listener))
        val upcoming = rows(TransitUpcomingAdapter(context, transits.upcoming_transits.data as ArrayList<Data>, listener))
        val conjunctions = rows(TransitCurrentConjunctionAdapter(context, transits.current_conjunctions.data as ArrayList<Data>, listener))
        val recent = rows(TransitRecentAdapter(context, transits.recent_transits.data as ArrayList<Data>, listener))
        val shown = listOf(
            today.map { ViewTransitsBinding.bind(it.itemView).tvTitle.text.toString() },
            upcoming.map { ViewTransitUpcomingBinding.bind(it.itemView).tvTitle.text.toString() },
            conjunctions.map { ViewTransitConjunctionBinding.bind(it.itemView).tvTitle.text.toString() },
            recent.map { ViewTransitRecentBinding.bind(it.itemView).tvTitle.text.toString() }
        )
        assertEquals(
            listOf(
                listOf("Placeholder transit today"), listOf("Placeholder upcoming transit"),
                listOf("Placeholder conjunction"), listOf("Placeholder recent transit")
            ),
            shown
        )

        ViewTransitUpcomingBinding.bind(upcoming[0].itemView).cardMain.performClick()
        assertEquals("Placeholder upcoming transit", opened.single().title)
    }

    @Test
    fun hotQuestionsListEachQuestionOnItsColour() {
        backend.signUp()
        val opened = ArrayList<HotQuestionModel>()
        val listener = object : OnHotQuestionClickedListener {
            override fun gotoDetail(question: HotQuestionModel) { opened.add(question) }
        }

        val questions = (backend.collect { HotQuestionRepository(api, retrofit).getHotQuestion("android-lite") }.last() as DataState.Success).data

        val rows = rows(HotQuestionAdapter(RuntimeEnvironment.getApplication(), questions.hot_questions, listener))
        val first = RowCosmicInsightBinding.bind(rows[0].itemView)
        assertEquals("Placeholder hot question one?", first.tvQuestions.text.toString())
        assertEquals(0xFFF4C430.toInt(), first.cardMain.cardBackgroundColor.defaultColor)
        RowCosmicInsightBinding.bind(rows[1].itemView).cardMain.performClick()
        assertEquals(2, opened.single().id)
    }
}
