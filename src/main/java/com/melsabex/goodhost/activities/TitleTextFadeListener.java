package com.melsabex.goodhost.activities;

class TitleTextFadeListener extends com.a.a.b {
    final TitleBarActivity activity;
    final String text;

    TitleTextFadeListener(TitleBarActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void a(com.a.a.a_2 animator) {
        super.a(animator);
        activity.titleView.setText(text);
        com.a.a.j.a(activity.titleView, "alpha", new float[]{0.0F, 1.0F}).b(100L).a();
    }
}
