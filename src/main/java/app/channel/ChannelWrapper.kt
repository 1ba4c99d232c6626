/*
 * Bridges Flutter method-channel calls to the ChannelIO SDK and derives engagement events from
 * dates and goal progress kept in PrefStore. Boot reads the profile from the call arguments and
 * reuses one BootConfig across boots. Once the SDK reports boot done, it schedules the
 * login-streak and return-day checks on the main thread. updateGoals feeds decoded goals to the
 * progress-rate and checkpoint checks, and each check sends an event only when its stored value or
 * date says it should. Shutdown clears every PrefStore value, so all streaks, checkpoints and
 * dates start over afterwards.
 */
package app.channel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import util.DateUtils
import util.PrefStore

import goal.Goal
import goal.GoalProgress

import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.listener.ChannelPluginListener
import com.dordavel.channel.plugin.android.open.model.PopupData
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.UserData
import com.dordavel.channel.plugin.android.open.option.Language

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap
import java.util.LinkedHashMap

import jp.co.sellerel.finbee.App

object ChannelWrapper {

    private const val TAG = "ChannelWrapper"

    /**
     * Built on the first boot and kept for the life of the process; later boots change only its
     * profile and member id.
     */
    private var bootConfig: BootConfig? = null

    //region setup

    fun initialize(app: App) {
        Log.d("Channel", "init")
        ChannelIO.initialize(app)
    }

    fun initPushToken(call: MethodCall, result: MethodChannel.Result) {
        // The unchecked generic cast only checks that the arguments are a HashMap; a non-string
        // pushToken throws here, and nothing catches it.
        val args = call.arguments as HashMap<String, Any>
        ChannelIO.initPushToken(args["pushToken"] as String)
        result.success(true)
    }

    fun shutdown(result: MethodChannel.Result) {
        ChannelIO.shutdown()
        // Removing all stored values means the next boot is treated as a first launch by every
        // date-based check.
        PrefStore.removeAll()
        result.success(true)
    }

    //endregion

    //region boot

    fun boot(call: MethodCall, result: MethodChannel.Result) {
        // Each failed cast answers Flutter with its own code, 8 through 14 in argument order, so
        // the caller can tell which field was wrong; a successful boot answers with the boot
        // status ordinal instead.
        val args = try {
            call.arguments as HashMap<String, Any>
        } catch (e: Exception) {
            Log.d(TAG, "args cast error")
            result.success(8)
            return
        }

        val userProfile = try {
            args["profile"] as HashMap<String, Any>
        } catch (e: Exception) {
            Log.d(TAG, "profile cast error")
            result.success(9)
            return
        }
        val pluginKey = try {
            args["pluginKey"] as String
        } catch (e: Exception) {
            Log.d(TAG, "pluginKey cast error")
            result.success(10)
            return
        }

        // userProfile setup
        val userId = try {
            // A missing userId fails this cast too, giving code 11; userName alone accepts null
            // because it is cast to String?.
            userProfile["userId"] as Int
        } catch (e: Exception) {
            Log.d(TAG, "userId cast error")
            result.success(11)
            return
        }
        val userName = try {
            userProfile["userName"] as String?
        } catch (e: Exception) {
            Log.d(TAG, "userName cast error")
            result.success(12)
            return
        }
        val hasProvider = try {
            userProfile["hasProvider"] as Boolean
        } catch (e: Exception) {
            Log.d(TAG, "hasProvider cast error")
            result.success(13)
            return
        }
        val providerDisplayName = try {
            userProfile["providerDisplayName"] as String
        } catch (e: Exception) {
            Log.d(TAG, "providerDisplayName cast error")
            result.success(14)
            return
        }

        val profile = Profile
            .create()
            .setName(userName)
            .setProperty("hasProvider", hasProvider)
            .setProperty("providerDisplayName", providerDisplayName)

        // The plugin key and language are read only on the first boot, so a different pluginKey
        // sent on a later boot is ignored.
        if (bootConfig == null) {
            bootConfig = BootConfig
                .create(pluginKey)
                .setTrackDefaultEvent(true)
                .setHidePopup(true)
                .setProfile(profile)
                .setMemberId(userId.toString())
                .setLanguage(Language.JAPANESE)
        } else {
            bootConfig!!.setProfile(profile)
            bootConfig!!.setMemberId(userId.toString())
        }

        ChannelIO.boot(bootConfig) { bootStatus, user ->
            Log.d(TAG, "boot finished bootStatus : $bootStatus")
            result.success(bootStatus.ordinal)

            // The checks run 500 ms after boot completes on the main looper, and on every boot;
            // each one does nothing more on a day it has already counted.
            Handler(Looper.getMainLooper()).postDelayed({
                checkContinuousLogin()
                checkReturnDays()
            }, 500)
        }
    }

    //endregion

    //region open

    fun showMessenger(activity: Activity?, result: MethodChannel.Result) {
        ChannelIO.showMessenger(activity)
        result.success(true)
    }

    fun openChat(activity: Activity?, result: MethodChannel.Result) {
        ChannelIO.openChat(activity, null, null)
        result.success(true)
    }

    //endregion

    //region profile

    fun setIntUserProfile(call: MethodCall, result: MethodChannel.Result) {
        Log.d(TAG, "setIntUserProfile()")
        val args = call.arguments as HashMap<String, Any>
        val key = args["key"] as String
        // A missing or non-Int value throws here, before any update reaches the SDK, and the
        // Flutter call gets no answer.
        val value = args["value"] as Int

        Log.d(TAG, "setIntUserProfile()")
        ChannelIO.updateUser(
            UserData.Builder()
                .setProfileOnceMap(mapOf(key to value))
                .build(),
            null
        )
        Log.d(TAG, "setIntUserProfile() done")
        result.success(true)
    }

    //endregion

    //region track

    fun track(call: MethodCall, result: MethodChannel.Result) {
        Log.d(TAG, "track()")
        val args = call.arguments as HashMap<String, Any>
        val eventName = args["event_name"] as String
        val eventProperties = args["event_properties"] as HashMap<*, *>

        // LinkedHashMap keeps the properties in the order Flutter sent them; entries whose key is
        // not a String are dropped, and every value must be non-null or the !! throws.
        val properties: MutableMap<String, Any> = LinkedHashMap()
        for (entry in eventProperties.entries) {

            if (entry.key is String) {
                properties[entry.key as String] = entry.value!!
            }
        }


        Log.d(TAG, "track($args)")
        ChannelIO.track(eventName, properties)
        Log.d(TAG, "track() done")
        result.success(true)
    }


    /**
     * This helper and the three below each send one event whose map holds a single property named
     * for the value.
     */
    private fun trackCheckPoint(checkPoint: Int) {
        val map = hashMapOf<String, Any>()
        map["check_point"] = checkPoint
        ChannelIO.track("achieve_check_point", map)
    }

    private fun trackContinuousLogin(count: Int) {
        val map = hashMapOf<String, Any>()
        map["continuous_login_count"] = count
        ChannelIO.track("continuous_login", map)
    }

    private fun trackGoodProgress(isGoodProgress: Boolean) {
        val map = hashMapOf<String, Any>()
        map["is_good_progress"] = isGoodProgress
        ChannelIO.track("is_good_progress", map)
    }

    private fun trackReturnDays(count: Int) {
        val map = hashMapOf<String, Any>()
        map["return_days_count"] = count
        ChannelIO.track("return_days", map)
    }

    //endregion

    //region listener

    fun setListener(result: MethodChannel.Result) {
        // The listener keeps this result and answers it once, when a popup for a new chat arrives.
        ChannelIO.setListener(ChannelListener(result))
    }

    /**
     * Holds the pending Flutter result; only popup data is acted on, and every other callback is a
     * no-op or a fixed return value.
     */
    internal class ChannelListener(private val result: MethodChannel.Result) : ChannelPluginListener {

        override fun onShowMessenger() {
        }

        override fun onHideMessenger() {
        }

        override fun onPopupDataReceived(popupData: PopupData?) {
            if (popupData != null) {
                // chatIdが前回と異なる場合のみ送信してリスナーを解除
                if (PrefStore.popupChatId.get() != popupData.chatId) {
                    PrefStore.popupChatId.set(popupData.chatId)
                    result.success(popupData.message)
                    // Clearing the listener right after answering keeps a second popup from
                    // calling success on the same result.
                    ChannelIO.clearListener()
                }
            }
        }

        override fun onPushNotificationClicked(url: String?): Boolean {
            return true
        }

        override fun onChatCreated(chatId: String?) {}

        override fun onBadgeChanged(count: Int) {}

        override fun onUrlClicked(url: String?): Boolean {
            return false
        }

        override fun onFollowUpChanged(map: MutableMap<String, String>?) {
        }
    }

    //endregion

    //region そのほか

    /**
     * goalの最大達成率が前回と異なればチェックポイントトラックを送信
     */
    fun checkAchievement(goals: List<Goal>) {

        // Goals marked excluded are dropped before the best progress rate is picked.
        if (goals.isNullOrEmpty()) return

        //目標リストから達成した目標リストを作成
        val achievementGoals = goals.filterNot { it.isExcluded() }

        if (achievementGoals.isNullOrEmpty()) return

        //達成した目標リストから達成率が最も高いものを取得
        val maxProgressGoal = achievementGoals.maxBy { GoalProgress(it).rate().toFloat() }

        // The rate becomes a whole percent, truncated: a rate of 0.456 gives 45.
        val progress = (GoalProgress(maxProgressGoal).rate().toFloat() * 100).toInt()

        val previousCheckPoint = PrefStore.checkPoint.get()

        // An event is sent on the first run, when nothing is stored, and then only when the
        // percent changes; 45 stored and 45 again sends nothing.
        if (previousCheckPoint == null || progress != previousCheckPoint) {
            PrefStore.checkPoint.set(progress)
            trackCheckPoint(PrefStore.checkPoint.get())
        }
    }

    /**
     * 連続ログインチェックの処理
     */
    fun checkContinuousLogin() {
        val continueDateCount = PrefStore.continuousLoginCount.get()
        val todayDate = DateUtils.now()
        val todayDateString = DateUtils.format(todayDate)

        // The stored date is compared by calendar days, with today as the first argument to
        // daysBetween, so 1 means the last login was yesterday.
        val lastDateString = PrefStore.lastLoginDate.get()!!
        val lastDate = if (lastDateString.isBlank()) {
            // 初回起動の場合
            null
        } else {
            DateUtils.parse(lastDateString)
        }

        //初回起動の場合(両方)
        if (lastDate == null) {
            Log.d(TAG, "\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3\u521d\u56de")
            PrefStore.lastLoginDate.set(todayDateString)
            // On a first launch the stored count is incremented rather than set to 1, so whatever
            // count is stored, or returned when none is, is the base of the new streak.
            PrefStore.continuousLoginCount.set(continueDateCount + 1)

            trackContinuousLogin(PrefStore.continuousLoginCount.get())
            return
        }

        //それ以外の場合
        val diff: Long = DateUtils.daysBetween(todayDate, lastDate)
        if (diff == 0L) { //同じ日ですでにログイン済みの場合
            Log.d(TAG, "\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3\u6e08")
        } else if (diff == 1L) { //昨日ログインしてる場合
            Log.d(TAG, "\u9023\u7d9a\u30ed\u30b0\u30a4\u30f3")
            PrefStore.lastLoginDate.set(todayDateString)
            // Yesterday's login extends the streak: a stored count of 3 becomes 4, and 4 is what
            // the event reports.
            PrefStore.continuousLoginCount.set(continueDateCount + 1)

            trackContinuousLogin(PrefStore.continuousLoginCount.get())
        } else { // 差分が1より大きい場合は日付飛んで居るので初期化
            Log.d(TAG, "\u9023\u7d9a\u3067\u306f\u306a\u3044\u306e\u3067\u521d\u671f\u5316")
            // Both keys are removed, so the check run again takes the first-launch branch and
            // counts today as the first day of a new streak.
            PrefStore.lastLoginDate.remove()
            PrefStore.continuousLoginCount.remove()
            checkContinuousLogin()
        }
    }

    fun updateGoals(call: MethodCall, result: MethodChannel.Result) {

        // errorMessage is advanced before Goal.fromMap runs, so the log shows whether the cast or
        // the decode failed; both answer Flutter with code 8.
        var errorMessage = "args cast error"
        val goals = try {
            val args: HashMap<String, Any> = call.arguments as HashMap<String, Any>
            errorMessage = "goals cast error"
            Goal.fromMap(args)
        } catch (e: Exception) {
            Log.d(TAG, errorMessage)
            result.success(8)
            return
        }

        // Progress rate is checked before the checkpoint, and Flutter gets 0 once both finish.
        checkGoodProgress(goals)
        checkAchievement(goals)
        result.success(0)
    }

    /**
     * ゴールの達成率が前回チェック時より高いかを判定し、結果をtrackGoodProgressで送信
     */
    fun checkGoodProgress(goals: List<Goal>) {

        if (goals.isNullOrEmpty()) return
        Log.d(TAG, "---------------------------")
        Log.d(TAG, "checkGoodProgress start")

        Log.d(TAG, "checkGoodProgress goals : $goals")

        var maxRateProgress = 0.0f
        val now = DateUtils.now()

        val previousDayDateString = PrefStore.goodProgressCheckDate.get()!!

        // A blank stored date marks the first check; that run only stamps today and stores no
        // rate.
        val (isFirst, previousDay) = if (previousDayDateString.isBlank()) {
            Pair(true, DateUtils.now())
        } else {
            Pair(false, DateUtils.parse(previousDayDateString))
        }

        val previousRateProgress = PrefStore.previousRateProgress.get()



        //目標リストから達成した目標リストを作成
        val achievementGoals = goals.filterNot { it.isExcluded() }

        if (isFirst) {
            Log.d(TAG, "checkGoodProgress isFirst = true")
            PrefStore.goodProgressCheckDate.set(DateUtils.format(now))
            return
        }

        Log.d(TAG, "now = $now")
        Log.d(TAG, "previousDay = $previousDay")
        val daysInterval = DateUtils.daysBetween(now, previousDay)

        // チェックは10日経過したら
        if (daysInterval < 10) {
            Log.d(TAG, "checkGoodProgress end")
            Log.d(TAG, "---------------------------")
            return
        }


        //最も達成率が高いゴールを取得
        for (goal in achievementGoals) {
            val createdAt = goal.createdAt()

            val diff: Long =
                DateUtils.daysBetween(now, createdAt) // 目標作成日とのdiff
            // 除算時の演算精度のため
            // actProgress / diff ではInt型になり
            // 演算精度の問題で小さい値はすべて0になってしまい正しく比較できなくなるので.toFloat()をする
            val actProgress = (GoalProgress(goal).rate().toFloat() * 100).toInt()
            // Progress per day since creation: 50 percent over a goal 25 days old gives 2.0. A goal
            // created today counts as one day old, so the rate stays finite.
            val rateProgress = actProgress.toFloat() / diff.coerceAtLeast(1)

            Log.d(TAG, "createdAt = " + DateUtils.format(createdAt))
            Log.d(TAG, "previousDay = " + DateUtils.format(previousDay))
            Log.d(TAG, "diff = $diff")
            Log.d(TAG, "actProgress = $actProgress")
            Log.d(TAG, "rateProgress = $rateProgress")

            // maxRateProgress starts at 0, so when every goal is excluded the value compared and
            // stored below is 0.
            if (maxRateProgress <= rateProgress) {
                maxRateProgress = rateProgress
            }
        }

        Log.d(TAG, "maxRateProgress = $maxRateProgress")
        Log.d(TAG, "previousRateProgress = $previousRateProgress")

        Log.d(TAG, "isGoodProgress = ${previousRateProgress!! < maxRateProgress}")
        // Progress counts as good only when the best daily rate beats the one stored at the
        // previous check: 1.5 before and 2.0 now sends true.
        trackGoodProgress(previousRateProgress < maxRateProgress)



        // The new rate and today's date become the baseline for the next comparison ten or more
        // days later.
        PrefStore.previousRateProgress.set(maxRateProgress)
        PrefStore.goodProgressCheckDate.set(DateUtils.format(now))
        Log.d(TAG, "checkGoodProgress end")
        Log.d(TAG, "---------------------------")
    }

    /**
     * 利用日数チェック
     */
    fun checkReturnDays() {
        val now = DateUtils.now()
        val nowString = DateUtils.format(now)
        // Unlike the login streak, this date is never cleared by a gap, so the event reports how
        // many days passed since the last visit.
        val lastDateString = PrefStore.lastReturnDate.get()!!

        val lastDate = if (lastDateString.isBlank()) {
            // 初回起動の場合
            null
        } else {
            DateUtils.parse(lastDateString)
        }

        //初回起動の場合(両方)
        if (lastDate == null) {
            Log.d(TAG, "\u521d\u3081\u3066\u901a\u904e")
            PrefStore.lastReturnDate.set(nowString)
            return
        }
        // Comparing formatted strings makes any time earlier on the same day count as today, so a
        // repeat boot sends nothing.
        if (DateUtils.format(lastDate) == nowString) {
            //同じ日ですでにログイン済みの場合
            Log.d(TAG, "\u9023\u7d9a\u306a\u306e\u3067return")
            return
        }
        //それ以外の場合
        val diff: Long = DateUtils.daysBetween(now, lastDate)

        Log.d(TAG, "now = $nowString count = $diff")
        // The date is stored before the diff is checked, so even a zero or negative gap moves the
        // baseline to today.
        PrefStore.lastReturnDate.set(nowString)

        if (diff <= 0) return // 基本0以上の値になる想定
        // A last visit three days back sends return_days_count 3.
        trackReturnDays(diff.toInt())
    }

    //endregion
}
