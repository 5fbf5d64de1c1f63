package com.obrenia.jztuser.home.active.signin;

import com.obrenia.jztuser.home.active.list.ActiveListAdapter;

/**
 * Binds one of the user's sign-ups; the rows are activity rows, bound as the activity list binds
 * them.
 */
public class SignInListAdapter extends ActiveListAdapter {
}
