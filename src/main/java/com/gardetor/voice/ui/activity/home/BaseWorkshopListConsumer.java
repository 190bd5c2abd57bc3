package com.gardetor.voice.ui.activity.home;

import com.blankj.utilcode.util.f2_2;

import java.util.List;

/**
 * Casts the received object to List and hands it to BaseWorkshop.invokeSaveFavoriteList.
 */
public final class BaseWorkshopListConsumer implements f2_2.b_2 {

    public BaseWorkshopListConsumer() {}

    public BaseWorkshopListConsumer(int i) {}

    @Override
    public final void accept(Object obj) {
        BaseWorkshop.invokeSaveFavoriteList((List) obj);
    }
}
