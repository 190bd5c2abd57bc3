package com.gardetor.voice.ui.activity.home;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/**
 * Casts the received object to List and hands it to BaseWorkshop.saveFavoriteList.
 */
public final class BaseWorkshopListConsumer implements Utils.Consumer {

    public BaseWorkshopListConsumer() {}

    public BaseWorkshopListConsumer(int i) {}

    @Override
    public final void accept(Object obj) {
        BaseWorkshop.saveFavoriteList((List) obj);
    }
}
