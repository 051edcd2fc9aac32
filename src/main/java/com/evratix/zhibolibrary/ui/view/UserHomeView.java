/*
 * showUser delivers the loaded user, and showFollowed tells the card that this user is now
 * followed.
 */
package com.evratix.zhibolibrary.ui.view;

import com.evratix.zhibolibrary.model.entity.UserInfo;

/**
 * A user's card: the user, and whether followed.
 */
public interface UserHomeView extends BaseView {

    void showUser(UserInfo user);

    void showFollowed(UserInfo user);
}
