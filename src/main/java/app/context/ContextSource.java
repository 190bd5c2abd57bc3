/*
 * Contract for anything that supplies an Android Context and a Kernel.
 */
package app.context;

import android.content.Context;

import core.Kernel;

/**
 * 上下文源接口定义
 */
public interface ContextSource {

    /**
     * 获取上下文对象
     */
    Context getContext();

    Kernel getKernel();

}
