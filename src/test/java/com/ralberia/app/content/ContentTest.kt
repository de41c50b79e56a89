package com.ralberia.app.content

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.DailyHoroscopeRepository
import com.ralberia.app.data.repository.HoroscopeRepository
import com.ralberia.app.data.repository.HotQuestionRepository
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.TransitsRespository
import com.ralberia.app.databinding.RowCosmicInsightBinding
import com.ralberia.app.databinding.ViewTransitConjunctionBinding
import com.ralberia.app.databinding.ViewTransitRecentBinding
import com.ralberia.app.databinding.ViewTransitUpcomingBinding
import com.ralberia.app.databinding.ViewTransitsBinding
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.model.Data
import com.ralberia.app.model.HotQuestionModel
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.SignupV2Request
import com.ralberia.app.ui.hotQuestions.HotQuestionAdapter
import com.ralberia.app.ui.hotQuestions.OnHotQuestionClickedListener
import com.ralberia.app.ui.transits.OnTransitClickedListener
import com.ralberia.app.ui.transits.adapter.TransitCurrentConjunctionAdapter
import com.ralberia.app.ui.transits.adapter.TransitRecentAdapter
import com.ralberia.app.ui.transits.adapter.TransitTodayAdapter
import com.ralberia.app.ui.transits.adapter.TransitUpcomingAdapter
import com.ralberia.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Horoscopes, transits and hot questions from the stand-in server, as their repositories and lists give them. */
@RunWith(RobolectricTestRunner::class)
class ContentTest {
    private lateinit var server: StubServer
    private lateinit var module: RetrofitModule
    private lateinit var retrofit: retrofit2.Retrofit
    private lateinit var api: com.ralberia.app.data.api.ApiService

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        PreferencesHelper.initialize(RuntimeEnvironment.getApplication(), PreferencesKey.PREFS_NAME)
        module = RetrofitModule()
        retrofit = module.provideRetrofit(module.provideOkHttpClient())
        api = module.provideApiService(retrofit)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitModule.SERVER_SETTING)
        server.stop()
    }

    /** Collects a flow off the main thread while the main looper runs Retrofit's callbacks; returns the last state. */
    private fun <T> last(flow: suspend () -> Flow<T>): T {
        val result = GlobalScope.async(Dispatchers.IO) { flow().toList() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }.last()
    }

    /** Signs up someone born on 15 August (a Leo) and keeps the token as the app does. */
    private fun signUpALeo() {
        val request = SignupV2Request().apply {
            first_name = "Asha"; last_name = "Rao"; gender = "female"
            date_time_of_birth = "1990-08-15 07:05:00"; place_of_birth = "Pune, Maharashtra, India"
            device_type = "android"; device_id = "device-" + System.nanoTime()
        }
        val signedUp = last { LoginRepository(api, retrofit).postSignUpV2(request) }
        PreferencesHelper.write("auth_token", (signedUp as DataState.Success<LogInResponse>).data.meta!!.access_token!!)
    }

    /** Binds every row of a list into a fresh parent and returns the rows' views. */
    private fun rows(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): List<RecyclerView.ViewHolder> {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        return (0 until adapter.itemCount).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }
    }

    @Test
    fun dailyHoroscopeGivesTodayAndTomorrowForTheProfilesSign() {
        signUpALeo()

        val state = last { DailyHoroscopeRepository(api, retrofit).postDailyHoroscope("Asia/Kolkata") }

        val horoscope = (state as DataState.Success).data
        assertEquals("Leo:", horoscope.today.horoscope!!.substringBefore(' '))
        assertEquals("Leo:", horoscope.tomorrow.horoscope!!.substringBefore(' '))
        assertNotEquals(horoscope.today.horoscope, horoscope.tomorrow.horoscope)
    }

    @Test
    fun weeklyHoroscopeHoldsEachSignUnderItsName() {
        val state = last { HoroscopeRepository(api, retrofit).getHoroscope() }

        val week = (state as DataState.Success).data.data!!
        assertEquals("Leo", week.horoscope!!.leo!!.zodiac)
        assertEquals("Pisces", week.horoscope!!.pisces!!.zodiac)
        assertEquals("Leo:", week.horoscope!!.leo!!.prediction!!.substringBefore(' '))
    }

    @Test
    fun transitsFillTheirFourSections() {
        signUpALeo()
        val opened = ArrayList<Data>()
        val listener = object : OnTransitClickedListener {
            override fun gotoDetail(transit: Data) { opened.add(transit) }
        }
        val context = RuntimeEnvironment.getApplication()

        val transits = (last { TransitsRespository(api, retrofit).getTransit("Asia/Kolkata") } as DataState.Success).data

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
        signUpALeo()
        val opened = ArrayList<HotQuestionModel>()
        val listener = object : OnHotQuestionClickedListener {
            override fun gotoDetail(question: HotQuestionModel) { opened.add(question) }
        }

        val questions = (last { HotQuestionRepository(api, retrofit).getHotQuestion("android-lite") } as DataState.Success).data

        val rows = rows(HotQuestionAdapter(RuntimeEnvironment.getApplication(), questions.hot_questions, listener))
        val first = RowCosmicInsightBinding.bind(rows[0].itemView)
        assertEquals("Placeholder hot question one?", first.tvQuestions.text.toString())
        assertEquals(0xFFF4C430.toInt(), first.cardMain.cardBackgroundColor.defaultColor)
        RowCosmicInsightBinding.bind(rows[1].itemView).cardMain.performClick()
        assertEquals(2, opened.single().id)
    }
}
