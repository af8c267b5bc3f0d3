/*
 * Groups event payload classes. As members of an interface they are implicitly public and static,
 * so each can be created without an outer instance.
 */
package com.prinelio.friendread.bean;

/**
 * 几个标签总管理
 */

public interface EventBusTags {
    class ComicEvent {
        private boolean login;
        /**
         * Starts at -1 and keeps that value unless setPush is called.
         */
        private int push = -1;

        public int getPush() {
            return push;
        }

        public boolean isLogin() {
            return login;
        }

        public ComicEvent setLogin(boolean login) {
            this.login = login;
            return this;
        }

        public ComicEvent setPush(int push) {
            this.push = push;
            return this;
        }
    }

    /**
     * Carries no data; only its type tells receivers apart.
     */
    class ReadTimeEvent {
    }


    class MessageUnReadEvent {
        public MessageUnReadEvent(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

    }

    class SynUserDataEvent {
    }

    class CollBookEvent {
    }

    class UserInfoEvent {
    }
}
