/*
 * Callback receiving an opened unread message's id and its adapter position.
 */
package app.home.adapter;

/**
 * 消息阅读 监听器
 */
public interface MessageReadListener {
  void onMessageRead(int id, int adapterPosition);
}
