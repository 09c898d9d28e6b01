/*
 * A single no-argument callback, onSkinChanged, for implementers to react to a skin change.
 */
package com.garsario.skinloader.callback;

/**
 * 自定义View可以实现该接口来管理状态变化
 */
public interface ISkinChangedListener {
    void onSkinChanged();
}
