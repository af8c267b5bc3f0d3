/*
 * A RecyclerView that sorts taps into top, centre and bottom zones and refreshes its adapter when
 * the network comes back. onSizeChanged fixes the zone rectangles, TouchHandler follows each
 * gesture from down to up and calls OnZoneClickListener for short travels, and NetworkReceiver
 * watches connectivity broadcasts while the view is attached. The receiver is registered in
 * onAttachedToWindow and unregistered, with any pending refresh removed, in onDetachedFromWindow.
 */
package com.prinelio.friendread.widget.comic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.prinelio.friendread.utils.NetworkUtil;

public class ComicRecyclerView extends RecyclerView {

    private TouchHandler touchHandler;
    private OnZoneClickListener zoneClickListener;
    private RectF centerZone, bottomZone, topZone;
    private NetworkReceiver networkReceiver;

    public ComicRecyclerView(@NonNull Context context) {
        super(context);
        // Created from the constructor, registered in onAttachedToWindow and released in
        // onDetachedFromWindow.
        initReceiver();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        networkReceiver.register();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        networkReceiver.unregister().cancelNotify();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zones are computed on the first size change only; later resizes keep the first bounds.
        // With 1080 x 1920: centre x 360-720, y 480-1440; bottom y 1440-1920; top y 0-480. The
        // left and right thirds of the middle band belong to no zone.
        if (centerZone == null) {
            // 划分中间、底部、顶部点击区域
            centerZone = new RectF(w * 1 / 3, h / 4, w * 2 / 3, h * 3 / 4);
            bottomZone = new RectF(0, h * 3 / 4, w, h);
            topZone = new RectF(0, 0, w, h / 4);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // The base handling still scrolls the list; the handler's result, always true, is what is
        // returned, so the view keeps receiving the gesture.
        super.onTouchEvent(e);
        return touchHandler.handleTouch(e);
    }

    private void initReceiver() {
        touchHandler = new TouchHandler();
        networkReceiver = new NetworkReceiver(getContext());
    }

    public ComicRecyclerView setZoneClickListener(OnZoneClickListener listener) {
        this.zoneClickListener = listener;
        return this;
    }

    public interface OnZoneClickListener {
        void onCenterTap();

        void onTopTap();

        void onBottomTap();
    }

    private class NetworkReceiver extends BroadcastReceiver {
        private Context context;
        /**
         * Starts false, so the first broadcast that reports a network counts as a reconnect and
         * triggers a refresh.
         */
        private boolean connected;
        private Handler handler;
        private Runnable notifyTask;

        public NetworkReceiver(Context context) {
            // The application context is used for both register and unregister; a receiver must be
            // unregistered through the same context it was registered with.
            this.context = context.getApplicationContext();
            this.handler = new Handler(Looper.getMainLooper());
            // Rebinds all items on the main thread, and only when an adapter exists and has items.
            notifyTask = () -> {
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyDataSetChanged();
                }
            };
        }

        private void postNotify() {
            handler.post(notifyTask);
        }

        public NetworkReceiver register() {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, filter);
            return this;
        }

        public void cancelNotify() {
            handler.removeCallbacks(notifyTask);
        }

        public NetworkReceiver unregister() {
            context.unregisterReceiver(this);
            return this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean newConnected = NetworkUtil.isNetworkAvailable(context.getApplicationContext());
            // Only a change of state counts; a refresh is posted just for the
            // disconnected-to-connected transition, not for losing the network.
            if (newConnected != connected) {
                this.connected = newConnected;
                if (this.connected) {
                    postNotify();
                }
            }
        }

    }

    private class TouchHandler {
        private int lastX, lastY, downX, downY;

        public boolean handleTouch(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates measure travel, while the zone checks on ACTION_UP
                    // use view-local coordinates.
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    lastX = downX;
                    lastY = downY;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isTap() && zoneClickListener != null) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        // Zones are checked centre first, then bottom, then top; a tap outside all
                        // three is ignored.
                        if (centerZone != null && centerZone.contains(x, y)) {
                            zoneClickListener.onCenterTap();
                        } else if (bottomZone != null && bottomZone.contains(x, y)) {
                            zoneClickListener.onBottomTap();
                        } else if (topZone != null && topZone.contains(x, y)) {
                            zoneClickListener.onTopTap();
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    lastX = (int) event.getRawX();
                    lastY = (int) event.getRawY();
                    break;
            }
            return true;
        }


        /**
         * A tap is judged on horizontal and vertical travel; up to 10 px in each direction counts.
         */
        private boolean isTap() {
            int slop = 10;
            return Math.abs(lastX - downX) <= slop && Math.abs(lastY - downY) <= slop;
        }
    }
}
