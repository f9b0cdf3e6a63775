/*
 * Empty marker type that views implement so presenters can bind them.
 */
package com.android.ningshao.base.activity;

public interface IMvpView {

}
