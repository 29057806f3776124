/*
 * Packs many small UI, ad, timer, statistics and network jobs into one Runnable, chosen by an
 * integer code so that one class can be posted anywhere a Runnable is accepted. Each instance
 * pairs a target object with a type, and run() casts the target to the class that this type
 * expects before doing the job on it. Some jobs reschedule themselves or loop: types 12 and 13
 * repost this same instance every 500 ms, type 17 posts the activity's own record-time task, and
 * type 23 loops until the pool reports no connections. Type 18 builds and shows a toast from the
 * text given to the secondary constructor. Any type not listed runs the ping branch at the end.
 */
package app.task

import adloader.AdCallback
import adloader.Callback
import adloader.KsFullVideoLoader
import adloader.KsInterstitialLoader
import adloader.KsNativeLoader
import adloader.KsRewardVideoLoader

import app.camera.callbacks.AlbumDeleteCallback
import app.camera.callbacks.AlbumSaveCallback
import app.camera.callbacks.CameraEventRouter

import ui.callbacks.FolderCreateCallback
import ui.callbacks.FormatSaveTask

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.N_2
import com.blankj.utilcode.util.Q_2
import com.blankj.utilcode.util.T_2
import com.blankj.utilcode.util.U_2
import com.blankj.utilcode.util.V
import com.blankj.utilcode.util.a_2
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.hjq.bar.TitleBar
import com.stark.picselect.activity.BaseSelectActivity
import com.warkiz.widget.IndicatorSeekBar
import com.yarolegovich.discretescrollview.DiscreteScrollView

import flc.ast.R
import flc.ast.activity.CameraActivity
import flc.ast.activity.MyAlbumActivity
import flc.ast.activity.ShootFinishActivity
import flc.ast.activity.VideoEditActivity
import flc.ast.activity.VideoJointActivity
import flc.ast.fragment.AlbumFragment
import flc.ast.fragment.FormatFragment

import bidding.BidAd

import java.lang.ref.WeakReference

import stark.common.basic.utils.FileUtil
import stark.common.basic.utils.TimeUtil

import identifier.IdentifierHelper
import holder.VmsHolder
import t1.b_2
import v1.j_2
import v1.k_2
import y1.m_2

/**
 * Holds the job's receiver and its code. The type never changes after construction, so an instance
 * runs the same branch every time, which is what lets branches 12 and 13 repost this.
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val type: Int,
) : Runnable {

    /**
     * Each branch casts target to its expected class before using it, so a target of the wrong
     * class, or a null target, makes the cast throw instead of running the job.
     */
    override fun run() {
        when (type) {
            // Inside with, this refers to the TitleBar, so the bar is registered as a listener for
            // its own layout changes.
            0 -> with(target as TitleBar) {
                addOnLayoutChangeListener(this)
            }

            1 -> (target as AdCallback).invokeCallback()
            2 -> (target as Callback).invokeCallback()
            // Teardown pattern shared by branches 3 to 6: the listener is detached from the ad
            // object while it is still reachable, then the field is nulled. A null ad skips the
            // detach through the safe call.
            3 -> (target as KsNativeLoader).let {
                it.ad?.setVideoPlayListener(null)
                it.ad = null
            }

            4 -> (target as KsFullVideoLoader).let {
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                it.ad?.setFullScreenVideoAdInteractionListener(null)
                it.ad = null
            }

            5 -> (target as KsInterstitialLoader).let {
                it.ad?.setAdInteractionListener(null)
                it.ad = null
            }

            6 -> (target as KsRewardVideoLoader).let {
                it.ad?.setRewardAdInteractionListener(null)
                it.ad = null
            }

            7 -> (target as IndicatorSeekBar).requestLayout()
            8 -> (target as DiscreteScrollView).b()

            9 -> {
                // The holder's value must be a CameraEventRouter whose target is a CameraActivity,
                // and both casts throw otherwise.
                val cameraEventRouter = (target as VmsHolder).value as CameraEventRouter
                val cameraActivity = cameraEventRouter.target as CameraActivity
                cameraActivity.dismissDialog()
                // The snapshot is taken before captureOverlay is set invisible at the end of this
                // branch, so that visibility change cannot affect the saved image.
                val bitmapOfView = ImageUtils.view2Bitmap(cameraActivity.mDataBinding.captureContainer)
                val savePath = FileUtil.generateFilePath("/MyImgTemp", ".png")
                ImageUtils.save(bitmapOfView, savePath, Bitmap.CompressFormat.PNG)
                // ShootFinishActivity gets its inputs through static fields, which are written
                // here before the launch: isVideo false marks a photo, and pathCamera is the PNG
                // just saved.
                ShootFinishActivity.isVideo = false
                ShootFinishActivity.pathCamera = savePath
                cameraActivity.startActivity(ShootFinishActivity::class.java)
                cameraActivity.mDataBinding.captureOverlay.visibility = View.INVISIBLE
            }

            // When a save finishes, the progress dialog is closed and then the album is reloaded.
            10 -> (target as AlbumSaveCallback).activity.let { activity ->
                activity.dismissDialog()
                MyAlbumActivity.reloadAlbum(activity)
            }

            // After a delete, the activity leaves edit mode before the reload, so the refreshed
            // list is shown outside edit mode.
            11 -> (target as AlbumDeleteCallback).activity.let { activity ->
                activity.dismissDialog()
                MyAlbumActivity.exitEditMode(activity)
                MyAlbumActivity.reloadAlbum(activity)
            }

            // Progress ticker: it writes the current playback position through getMmss and reposts
            // this same instance after 500 ms, so the label keeps updating for as long as the
            // handler runs it.
            12 -> (target as VideoEditActivity).run {
                mDataBinding.tvCurrentTime.text =
                    TimeUtil.getMmss(mDataBinding.videoView.currentPosition.toLong())
                VideoEditActivity.getHandler(this).postDelayed(this@DispatchTask, 500)
            }

            // Same ticker as branch 12 for the joint screen, using that activity's own handler.
            13 -> (target as VideoJointActivity).run {
                mDataBinding.tvCurrentTime.text =
                    TimeUtil.getMmss(mDataBinding.videoView.currentPosition.toLong())
                VideoJointActivity.getHandler(this).postDelayed(this@DispatchTask, 500)
            }

            // After a folder is created, the dialog is closed and the fragment's album data is
            // reloaded for parentDir.
            14 -> (target as FolderCreateCallback).run {
                fragment.dismissDialog()
                AlbumFragment.loadAlbumData(fragment, parentDir)
            }

            // When a conversion finishes, the fragment stored on the holder closes its conversion
            // dialog, marks completion and then reinitialises its video, in that order.
            15 -> (target as FormatSaveTask).let {
                val formatProgressCallback = it.holder
                FormatFragment.getMyConvDialog(formatProgressCallback.fragment).dismiss()
                FormatFragment.setIsCom(formatProgressCallback.fragment)
                FormatFragment.reinitVideo(formatProgressCallback.fragment)
            }

            16 -> {
                // A report is sent only when at least one of the twelve counters is non-zero. With
                // all of them at zero, nothing is written and nothing is reset.
                if (IdentifierHelper.oaidQueryCount + IdentifierHelper.oaidSuccessCount +
                    IdentifierHelper.oaidFailCount + IdentifierHelper.oaidNullCount +
                    (IdentifierHelper.vaidQueryCount + IdentifierHelper.vaidSuccessCount +
                        IdentifierHelper.vaidFailCount + IdentifierHelper.vaidNullCount) +
                    (IdentifierHelper.aaidQueryCount + IdentifierHelper.aaidSuccessCount +
                        IdentifierHelper.aaidFailCount + IdentifierHelper.aaidNullCount) > 0
                ) {
                    val contentValues = ContentValues()
                    // bulkInsert takes an array of rows, so the single ContentValues is wrapped as
                    // a one-row array. Filling it after wrapping still works because the array
                    // holds the same object.
                    val valuesArray = arrayOf(contentValues)
                    // Each key gets a value built by formatCounts from its four counters, passed
                    // in the order query, success, fail, null.
                    contentValues.put(
                        "oaid",
                        IdentifierHelper.formatCounts(
                            target as IdentifierHelper,
                            IdentifierHelper.oaidQueryCount,
                            IdentifierHelper.oaidSuccessCount,
                            IdentifierHelper.oaidFailCount,
                            IdentifierHelper.oaidNullCount
                        )
                    )
                    contentValues.put(
                        "vaid",
                        IdentifierHelper.formatCounts(
                            target as IdentifierHelper,
                            IdentifierHelper.vaidQueryCount,
                            IdentifierHelper.vaidSuccessCount,
                            IdentifierHelper.vaidFailCount,
                            IdentifierHelper.vaidNullCount
                        )
                    )
                    contentValues.put(
                        "aaid",
                        IdentifierHelper.formatCounts(
                            target as IdentifierHelper,
                            IdentifierHelper.aaidQueryCount,
                            IdentifierHelper.aaidSuccessCount,
                            IdentifierHelper.aaidFailCount,
                            IdentifierHelper.aaidNullCount
                        )
                    )
                    // contextHolder must already be set. Otherwise !! throws NullPointerException
                    // before any insert or counter reset happens.
                    val contextHolder = IdentifierHelper.contextHolder!!
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        // A failed insert is only logged. The counters below are still reset, so
                        // the counts from that attempt are discarded, not retried.
                        try {
                            val insert = (contextHolder.value as Context).contentResolver
                                .bulkInsert(uri, valuesArray)
                            Log.d("VMS_SDK_DB", "insert:${insert}")
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters go back to zero after each report, so the next report
                    // carries only the counts gathered since this one.
                    IdentifierHelper.aaidSuccessCount = 0
                    IdentifierHelper.aaidQueryCount = 0
                    IdentifierHelper.vaidSuccessCount = 0
                    IdentifierHelper.vaidQueryCount = 0
                    IdentifierHelper.oaidSuccessCount = 0
                    IdentifierHelper.oaidQueryCount = 0
                    IdentifierHelper.aaidNullCount = 0
                    IdentifierHelper.aaidFailCount = 0
                    IdentifierHelper.vaidNullCount = 0
                    IdentifierHelper.vaidFailCount = 0
                    IdentifierHelper.oaidNullCount = 0
                    IdentifierHelper.oaidFailCount = 0
                }
            }

            17 -> (target as com.stark.camera.kit.filter.CameraActivity).apply {
                // Counts recording seconds: each run adds one and shows mRecordTime * 1000 ms,
                // then schedules mUpdateRecordTimeTask, not this instance, a second later. After
                // the 65th tick, for example, the label gets 65000 ms.
                mRecordTime++
                mDataBinding.tvRecordTime.text = TimeUtil.getMmss(mRecordTime * 1000L)
                mHandler.postDelayed(mUpdateRecordTimeTask, 1000)
            }

            18 -> {
                N_2.a(a_2(1))
                val defaultMaker = V.b
                // Pick the toast implementation from the notification and overlay permissions
                val toast: Q_2 =
                    if (NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled()
                        && !Settings.canDrawOverlays(Utils.getApp())
                    ) {
                        // Notifications enabled without overlay permission selects U_2. Every
                        // other combination goes through T_2 below.
                        U_2(defaultMaker)
                    } else {
                        val sdkInt = Build.VERSION.SDK_INT
                        // Below N_MR1 the window type is TYPE_TOAST. From N_MR1 on, an overlay
                        // type is used only with overlay permission: TYPE_APPLICATION_OVERLAY on O
                        // and later, TYPE_PHONE before that. Without the permission, T_2 is built
                        // from defaultMaker.
                        if (sdkInt < Build.VERSION_CODES.N_MR1) {
                            T_2(WindowManager.LayoutParams.TYPE_TOAST)
                        } else if (Settings.canDrawOverlays(Utils.getApp())) {
                            if (sdkInt >= Build.VERSION_CODES.O) T_2(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                            else T_2(WindowManager.LayoutParams.TYPE_PHONE)
                        } else {
                            T_2(defaultMaker, 0)
                        }
                    }
                // V.c keeps only a weak reference to the chosen toast, so that field alone does
                // not keep it alive.
                V.c = WeakReference(toast)
                val maker = toast.b
                val needBackground = "dark".equals(null)
                val text = target as CharSequence
                val icons = maker.a
                // A custom view is inflated when any of the four icon slots is non-null. With all
                // four null, view is null and the branch below reuses or inflates the toast's
                // message view.
                val view: View? =
                    if (!needBackground && !"light".equals(null)
                        && icons[0] == null && icons[1] == null && icons[2] == null && icons[3] == null
                    ) {
                        null
                    } else {
                        val service = Utils.getApp()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
                        val toastView = (service as LayoutInflater).inflate(
                            R.layout.utils_toast_view,
                            null
                        )
                        val tvMsg =
                            toastView.findViewById<TextView>(android.R.id.message)
                        if ("dark".equals(null)) {
                            (toastView.background.mutate() as GradientDrawable).setColor(
                                Color.parseColor("#BB000000")
                            )
                            tvMsg.setTextColor(Color.WHITE)
                        }
                        tvMsg.text = text
                        // Slots map in order to the error, info, success and warning icon views.
                        // Each non-null slot sets its drawable as background and becomes visible,
                        // so several icons can show at once.
                        if (icons[0] != null) {
                            val iconView = toastView.findViewById<View>(R.id.toastIconError)
                            ViewCompat.setBackground(iconView, icons[0])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[1] != null) {
                            val iconView = toastView.findViewById<View>(R.id.toastIconInfo)
                            ViewCompat.setBackground(iconView, icons[1])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[2] != null) {
                            val iconView = toastView.findViewById<View>(R.id.toastIconSuccess)
                            ViewCompat.setBackground(iconView, icons[2])
                            iconView.visibility = View.VISIBLE
                        }
                        if (icons[3] != null) {
                            val iconView = toastView.findViewById<View>(R.id.toastIconWarning)
                            ViewCompat.setBackground(iconView, icons[3])
                            iconView.visibility = View.VISIBLE
                        }
                        toastView
                    }
                if (view != null) {
                    toast.c = view
                    toast.a.view = view
                    toast.c()
                } else {
                    // Without a custom view, the toast's current view is kept if it has a message
                    // TextView. Otherwise the same toast layout used above is inflated and set on
                    // the toast before the text lookup below.
                    val currentView = toast.a.view
                    toast.c = currentView
                    if (currentView == null
                        || currentView.findViewById<View>(android.R.id.message) == null
                    ) {
                        val service = Utils.getApp().getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                        )
                        val inflatedView = (service as LayoutInflater)
                            .inflate(
                                R.layout.utils_toast_view,
                                null
                            )
                        toast.c = inflatedView
                        toast.a.view = inflatedView
                    }
                    toast.c.findViewById<TextView>(android.R.id.message).text = text
                    toast.c()
                }
                toast.d()
            }

            // Types 19 and 20 run the same call on a T_2 target.
            19, 20 -> (target as T_2).a()

            21 -> (target as BidAd).let { bidAd ->
                bidAd.run {
                    // If getCpm returns a fractional value, toInt drops the fraction, so a CPM of
                    // 12.9 is sent as 12.
                    ad.sendWinNotification(getCpm().toInt())
                }
            }

            22 -> (target as BaseSelectActivity).dismissLoadingDialog()
            23 -> {
                while (true) {
                    val connectionPool = target as k_2
                    // Each pass scans the pool under its lock, evicts at most one connection, then
                    // waits until the next connection could reach the keep-alive limit.
                    val now = System.nanoTime()

                    var longestIdleConnection: j_2? = null
                    var evict = false
                    val waitNanos: Long = synchronized(connectionPool) {
                        var longestIdleDurationNs = Long.MIN_VALUE
                        var idleConnectionCount = 0
                        var inUseConnectionCount = 0
                        for (connection in connectionPool.c) {
                            // If the connection is in use, keep searching.
                            if (connectionPool.c(connection, now) > 0) {
                                inUseConnectionCount++
                                continue
                            }
                            idleConnectionCount++

                            val idleDurationNs: Long = now - connection.o
                            // Tracks the idle connection with the largest idle time, measured as
                            // now minus its o field.
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleConnection = connection
                                longestIdleDurationNs = idleDurationNs
                            }
                        }

                        val keepAliveNs = connectionPool.a
                        when {
                            // Eviction happens when the longest idle time reaches keep-alive or
                            // the idle count exceeds f. With keep-alive 300 s, a connection idle
                            // for 300 s gives waitNanos 0, so no wait happens and the loop scans
                            // again at once.
                            longestIdleDurationNs >= keepAliveNs || idleConnectionCount > connectionPool.f -> {
                                // We've found a connection to evict. Remove it from the list, then close it below (outside
                                // of the synchronized block).
                                connectionPool.c.remove(longestIdleConnection)
                                evict = true
                                0L
                            }

                            // With keep-alive 300 s and a longest idle time of 120 s, the loop
                            // waits 180 s before scanning again.
                            idleConnectionCount > 0 -> {
                                // A connection will be ready to evict soon.
                                keepAliveNs - longestIdleDurationNs
                            }

                            inUseConnectionCount > 0 -> {
                                // All connections are in use. It'll be at least the keep alive duration 'til we run again.
                                keepAliveNs
                            }

                            else -> {
                                // No connections, idle or in use.
                                connectionPool.e = false
                                -1L
                            }
                        }
                    }

                    if (evict) {
                        // The socket is closed outside the lock, after the connection was already
                        // removed from the list inside it.
                        b_2.d(longestIdleConnection!!.socket())
                    }

                    // No connections left, stop the cleanup loop.
                    if (waitNanos == -1L) return

                    try {
                        // The wait is split into millis plus leftover nanos for Object.wait, so
                        // 2500000 ns becomes 2 ms and 500000 ns. The pool is locked again because
                        // wait needs its monitor, and a notify on the pool ends the wait early.
                        val waitMillis = waitNanos / 1000000L
                        synchronized(connectionPool) {
                            val remainderNanos = (waitNanos - 1000000L * waitMillis).toInt()
                            if (waitMillis > 0L || remainderNanos > 0) {
                                (connectionPool as java.lang.Object).wait(waitMillis, remainderNanos)
                            }
                        }
                    } catch (_: InterruptedException) {
                        // An interrupt does not end the loop: connectionPool.b() runs, and then
                        // the loop goes round again.
                        connectionPool.b()
                    }
                }
            }

            else -> {
                val http2Connection = (target as m_2)
                // The thread carries a name built from the connection's c field only during the
                // call. The old name is restored in finally, even if l throws.
                val threadName = "OkHttp ${http2Connection.c} ping"
                val currentThread = Thread.currentThread()
                val oldName = currentThread.name
                currentThread.name = threadName
                try {
                    http2Connection.l(false, 0, 0)
                } finally {
                    currentThread.name = oldName
                }
            }
        }
    }

    /**
     * Text-only constructor: it stores the tip as the target with type 18, the toast branch, which
     * casts target back to CharSequence.
     */
    constructor(tip: CharSequence) : this(tip, 18)
}
