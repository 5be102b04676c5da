/*
 * Reads the messages shown on WhatsApp's conversation screen and shows a floating icon over it,
 * for the chat overlay to display and reply through. onServiceConnected creates the message list
 * and ChatOverlay, sets the event filter and registers the screen receiver, so it must run before
 * any event is handled. While ForegroundService runs, the first Conversation window event adds the
 * icon, and later scroll or content events refresh the list when the overlay is attached.
 * Refreshing clears conversationList, then scanNodes finds list views and collectMessages turns
 * each row into a ConversationModel. sendMessage uses the rootNode saved from the last
 * Conversation window.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService
import com.calronor.fancykeyboard.biocreator.fancyfont.R
import unnamed.ChatLayoutClickListener
import unnamed.ChatOverlay
import unnamed.ConversationModel
import unnamed.KeyEventFrameLayout
import unnamed.KeyboardSettings
import unnamed.ScreenReceiver

class WhatsappChatService : AccessibilityService(), ChatOverlay.ChatSendListener {
    /**
     * Set only when a Conversation window appears; sendMessage dereferences it with !! and
     * swallows the resulting NullPointerException if it is still null.
     */
    @JvmField var rootNode: AccessibilityNodeInfo? = null
    lateinit var conversationList: MutableList<ConversationModel>
    lateinit var chatLayout: ChatOverlay
    /**
     * Set by a long-click event; it spares the icon from one hide on the next non-Conversation
     * window change, then is reset.
     */
    var chatClicked: Boolean = false

    /**
     * Stops the icon from being added twice; only hideChatWidget clears it, and only when the view
     * was attached.
     */
    var widgetAdded: Boolean = false
    var eventSource: AccessibilityNodeInfo? = null
    var screenReceiver: BroadcastReceiver = ScreenReceiver(this)
    @JvmField var pendingText = ""

    /**
     * Descends until it reaches a ViewGroup and treats that ViewGroup as one message row, reading
     * only its direct children by view id; nested groups inside a row are not visited because of
     * the return. Example: children message_text "hi", date "10:02" and status give
     * ConversationModel("hi", "10:02", "sent", ""). Rows with no message text, such as separators,
     * add nothing.
     */
    fun collectMessages(node: AccessibilityNodeInfo) {
        if (node.className == "android.view.ViewGroup") {

            val childCount = node.childCount
            var messageFrom = ""
            var messageBody = ""
            // Stays as spelled unless a status child turns it into "sent".
            var messageType = "recieved"
            var receivedTime = ""
            for (i in 0 until childCount) {
                // A row child that is gone while the screen changes is skipped.
                val message = node.getChild(i) ?: continue
                when {
                    message.viewIdResourceName == "com.whatsapp:id/name_in_group" -> {
                        if (node.getChild(i) != null) {
                            val item = node.getChild(i)

                            // The sender's name is read from the second child; with fewer children
                            // messageFrom stays empty.
                            if (item.childCount > 1) {
                                val name = node.getChild(i).getChild(1)
                                messageFrom = name.text.toString()
                            }
                        }
                    }
                    message.viewIdResourceName == "com.whatsapp:id/message_text" ->
                        message.text?.let { messageBody = it.toString() }
                    message.viewIdResourceName == "com.whatsapp:id/date" ->
                        message.text?.let { receivedTime = it.toString() }
                    // A status view only appears on outgoing messages
                    message.viewIdResourceName == "com.whatsapp:id/status" -> messageType = "sent"
                }
            }

            if (messageBody.isNotEmpty()) {
                conversationList.add(
                    ConversationModel(
                        messageBody,
                        receivedTime,
                        messageType,
                        messageFrom
                    )
                )
            }

            return
        }

        // Any other node is searched child by child for row groups.
        for (i in 0 until node.childCount) {
            if (node.getChild(i) != null) {
                val item = node.getChild(i)
                collectMessages(item)
            }
        }
    }

    /**
     * Each ListView's children go to collectMessages, and the parent loop still reaches sibling
     * subtrees, so every list view is read. A node with a null class name ends its branch. An
     * exception is printed and ends the scan, leaving the list partly filled.
     */
    fun scanNodes(node: AccessibilityNodeInfo) {
        try {
            if (node.className != null) {
                if (node.className == "android.widget.ListView") {
                    for (i in 0 until node.childCount) {
                        if (node.getChild(i) != null) {
                            val item = node.getChild(i)
                            collectMessages(item)
                        }
                    }
                    return
                } else {

                    for (i in 0 until node.childCount) {
                        if (node.getChild(i) != null) {
                            val item = node.getChild(i)
                            scanNodes(item)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the first match or null. View-id lookups depend on FLAG_REPORT_VIEW_IDS, set in
     * onServiceConnected.
     */
    fun findNodeByViewId(
        node: AccessibilityNodeInfo,
        viewId: String
    ): AccessibilityNodeInfo? {
        val nodeInfo = node.findAccessibilityNodeInfosByViewId(viewId)
        if (nodeInfo.size > 0)
            return nodeInfo[0]

        return null
    }

    /**
     * The overlay is always hidden. The icon is removed only while it has a window token, so a
     * second call skips the removal.
     */
    fun hideChatWidget() {
        chatLayout.hide()

        if (null != widgetView && null != widgetView?.windowToken) {
            windowManager?.removeView(widgetView)
            widgetAdded = false
        }

    }

    var widgetView: FrameLayout? = null
    var windowManager: WindowManager? = null

    /**
     * Fills the entry field, then clicks send. A missing field or null rootNode ends in the caught
     * exception and nothing is sent. A missing send button leaves the text in the field.
     */
    override fun sendMessage(msg: String) {
        try {
            val edittext = findNodeByViewId(rootNode!!, "com.whatsapp:id/entry")
            if (edittext != null) {
                val arguments = Bundle()
                arguments.putString(
                    AccessibilityNodeInfoCompat.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE,
                    msg
                )
                edittext.performAction(AccessibilityNodeInfoCompat.ACTION_SET_TEXT, arguments)

                val sendBtn = findNodeByViewId(rootNode!!, "com.whatsapp:id/send")
                sendBtn?.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
            } else
                throw NullPointerException()
        } catch (e: NullPointerException) {
        }
    }

    /**
     * Clearing first means the list holds only the rows visible in this scan.
     */
    fun refreshConversations(node: AccessibilityNodeInfo) {
        conversationList.clear()
        scanNodes(node)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (KeyboardSettings.isServiceRunning(
                this,
                ForegroundService::class.java
            ) && event != null
        ) {
            val source = event.source
            if (source != null) {
                // Updated for every event with a source, so scroll refreshes scan from the
                // scrolled node rather than from rootNode.
                eventSource = source
                if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                    if (event.className == "com.whatsapp.Conversation") {

                        rootNode = event.source

                        if (!widgetAdded) {
                            widgetAdded = true
                            refreshConversations(eventSource!!)

                            windowManager =
                                getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            widgetView = KeyEventFrameLayout(this, applicationContext)

                            // Floating icon in the top end corner over the chat screen
                            val params = WindowManager.LayoutParams().apply {
                                format = PixelFormat.TRANSLUCENT
                                width = ViewGroup.LayoutParams.WRAP_CONTENT
                                height = ViewGroup.LayoutParams.WRAP_CONTENT

                                gravity = Gravity.END or Gravity.TOP
                                // Because of END gravity, x is measured in from the right edge and
                                // y down from the top.
                                x = 12
                                y = 150
                            }

                            // The accessibility overlay type exists only from API 22; older
                            // versions keep the default type.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
                                params.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY

                            // Not focusable, so key input keeps going to the chat underneath.
                            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

                            LayoutInflater.from(this)
                                .inflate(R.layout.widget_icon_layout, widgetView)
                            windowManager!!.addView(widgetView, params)
                            val widgetIcon =
                                widgetView!!.findViewById<View>(R.id.widgetIcon)

                            widgetIcon.setOnClickListener(ChatLayoutClickListener(this))
                        }

                    } else {
                        // A window change right after a long click leaves the icon in place.
                        if (!chatClicked) {
                            hideChatWidget()
                        }

                        chatClicked = false
                    }
                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED) {
                    chatClicked = true

                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_SCROLLED) {
                    // Refreshes only while the overlay's chat view is attached to a window.
                    if (chatLayout.chatView.windowToken != null) {
                        refreshConversations(eventSource!!)
                        chatLayout.setConversations(conversationList)
                    }
                } else if (event.eventType == AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (chatLayout.chatView.windowToken != null) {
                        refreshConversations(eventSource!!)
                        chatLayout.setConversations(conversationList)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes both registrations made in onServiceConnected.
        unregisterReceiver(screenReceiver)
    }

    override fun onServiceConnected() {

        conversationList = ArrayList()
        chatLayout = ChatOverlay(this)
        chatLayout.sendListener = this

        val info = serviceInfo
        // Limits events to these three types and to the com.whatsapp package.
        info.eventTypes =
            AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED or
                    AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or
                    AccessibilityEvent.TYPE_VIEW_SCROLLED
        info.packageNames = arrayOf("com.whatsapp")
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC
        info.flags = AccessibilityServiceInfo.DEFAULT or
                AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS
        // Zero lets events arrive without a batching delay.
        info.notificationTimeout = 0
        this.serviceInfo = info

        // The same receiver handles both screen-off and close-system-dialogs broadcasts.
        registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF))
        registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onInterrupt() {
    }
}
