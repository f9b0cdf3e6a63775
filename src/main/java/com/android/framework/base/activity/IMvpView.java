/*
 * Empty marker interface that presenters use as the bound on their view type.
 */
package com.android.framework.base.activity;

public interface IMvpView {
}
