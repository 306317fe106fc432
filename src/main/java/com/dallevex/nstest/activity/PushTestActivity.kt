/*
 * Drives manual push-group tests. The constructor attaches a push listener that shows the latest
 * message's group on screen. Two buttons each join one chat group and leave the other, and a
 * switch passes a sync flag to HySignalWrapper. A self-reposting runnable refreshes the waiting
 * and registered group lists every 200 ms until onDestroy clears the handler. Every view is looked
 * up through findCachedView.
 */
package com.dallevex.nstest.activity

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView

import com.dallevex.hysignal.wrapper.HySignalWrapper
import com.dallevex.mtp.api.MTPApi
import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.api.NSLongLinkApi
import com.dallevex.mtp.hyns.api.NSRegisterApi
import com.dallevex.mtpdemo.http.R

import java.util.ArrayList
import java.util.HashMap

class PushTestActivity : Activity() {
    val logTag = "PushTestActivity"
    /**
     * Created lazily on the first findCachedView call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * This handler is bound to the main looper, so everything posted to it touches views on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The listener is added when the activity object is constructed, before onCreate, so a push
     * can arrive before the layout is set.
     */
    init {
        NS.get(NSLongLinkApi::class.java)
            .addPushListener(object : NSLongLinkApi.PushListener {
                override fun onPush(data: NSLongLinkApi.HySignalMessage?) {
                    Log.e(logTag, "test push ")
                    // The timestamp shown is raw milliseconds since the epoch.
                    handler.post {
                        (findCachedView(R.id.tv_push_msg) as TextView).text =
                            "上一条消息\n时间：${System.currentTimeMillis()}\n推送group：${data?.sGroupId}"
                    }
                }

                override fun onLinkStateChange(linkState: Int) {
                    MTPApi.LOGGER.info(logTag, "onLinkStateChange $linkState")
                }
            })
    }

    /**
     * Looks up views by id and caches them. A null lookup result is stored too, but because it
     * reads back as null, the next call queries findViewById again.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_push_test)
        (findCachedView(R.id.sw_push_test_register_syn_switch) as Switch).setOnCheckedChangeListener(SwitchListener())
        (findCachedView(R.id.btn_push_test_register_12) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                ArrayList<String>().run {
                    add("chat:1008612")
                    NS.get(NSRegisterApi::class.java).registerGroup(this,
                        object : NSRegisterApi.RegisterPushMsgListener {
                            override fun onRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "进组_12-fail =$info")
                            }

                            override fun onRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "进组_12-succ =$info")
                            }

                        })
                }

                ArrayList<String>().run {
                    add("chat:1008613")
                    NS.get(NSRegisterApi::class.java).unRegisterGroup(this,
                        object : NSRegisterApi.UnRegisterPushMsgListener {
                            override fun onUnRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "退组_13-fail =$info")
                            }

                            override fun onUnRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "退组_13-succ =$info")
                            }

                        })
                }
            }

        })
        (findCachedView(R.id.btn_push_test_register_13) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                ArrayList<String>().run {
                    add("chat:1008613")
                    NS.get(NSRegisterApi::class.java).registerGroup(this,
                        object : NSRegisterApi.RegisterPushMsgListener {
                            override fun onRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "进组_13-fail =$info")
                            }

                            override fun onRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "进组_13-succ =$info")
                            }

                        })
                }

                ArrayList<String>().run {
                    add("chat:1008612")
                    NS.get(NSRegisterApi::class.java).unRegisterGroup(this,
                        object : NSRegisterApi.UnRegisterPushMsgListener {
                            override fun onUnRegisterFailed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "退组_12-fail =$info")
                            }

                            override fun onUnRegisterSucceed(info: NSRegisterApi.RegistResultInfo?) {
                                MTPApi.LOGGER.info(logTag, "退组_12-succ =$info")
                            }

                        })
                }
            }

        })
        // The runnable reposts itself with a 200 ms delay each time it runs, which keeps the three
        // group labels polling for as long as the handler holds it.
        handler.post(object : Runnable {
            override fun run() {
                (findCachedView(R.id.tv_push_test_waitting_add_id) as TextView).text =
                    "等待进组：${HySignalWrapper.getInstance().waitingRegisterGroups}"
                (findCachedView(R.id.tv_push_test_waitting_remove_id) as TextView).text =
                    "等待退组：${HySignalWrapper.getInstance().waitingUnRegisterGroups}"
                (findCachedView(R.id.tv_push_currentId) as TextView).text =
                    "当前进组：${HySignalWrapper.getInstance().registeredGroups}"
                handler.postDelayed(this, 200)
            }
        })
    }

    override fun onDestroy() {
        // Removes the polling runnable and any pending push-display updates, which ends the
        // refresh loop.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
