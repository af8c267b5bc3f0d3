/*
 * Detects the soft keyboard opening and closing by measuring the window's visible frame height on
 * every global layout pass. The first pass only records a baseline height. Later passes compare
 * against that baseline and notify the listener when the height shifts by more than 200 pixels,
 * then store the new height.
 */
package com.prinelio.friendread.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 键盘弹出监听
 */
public class KeyboardWatcher {

 private View decorView;
 /**
  * Zero means no baseline has been taken yet. After the first pass it changes only when a shift
  * passes the 200 threshold.
  */
 private int lastVisibleHeight;

 private OnKeyboardListener listener;

 public KeyboardWatcher(Activity activity){
  decorView = activity.getWindow().getDecorView();

  decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
   @Override
   public void onGlobalLayout() {
    //获取屏幕的可视高度
    Rect rect = new Rect();
    decorView.getWindowVisibleDisplayFrame(rect);
    int visiblrHeight = rect.height();

    if(lastVisibleHeight == 0){
     lastVisibleHeight = visiblrHeight;
     return;
    }

    //如果界面高度没变化，不处理
    if(lastVisibleHeight == visiblrHeight){
     return;
    }

    // A shrink of more than 200, for example 1800 to 1000 giving 800, counts as the keyboard
    // showing. Shifts of 200 or less leave the baseline untouched.
    if(lastVisibleHeight - visiblrHeight > 200){
     //键盘
     if(listener != null){
      listener.onKeyboardShown(lastVisibleHeight - visiblrHeight);
     }
     lastVisibleHeight = visiblrHeight;
     return;
    }

    if(visiblrHeight - lastVisibleHeight > 200){
     if(listener != null){
      listener.onKeyboardHidden(visiblrHeight - lastVisibleHeight);
     }
     lastVisibleHeight = visiblrHeight;
    }
   }
  });
 }

 public void setListener(OnKeyboardListener listener) {
  this.listener = listener;
 }

 /**
  * The new watcher is not stored; it stays reachable through the layout listener registered on the
  * decor view.
  */
 public static void watch(Activity activity,OnKeyboardListener listener){
  new KeyboardWatcher(activity).setListener(listener);
 }


 public interface OnKeyboardListener{
  void onKeyboardShown(int keyboardHeight);
  void onKeyboardHidden(int keyboardHeight);
 }
}
