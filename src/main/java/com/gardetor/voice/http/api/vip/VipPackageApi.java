/*
 * Describes the order/meal request and defines the two data types of its reply; the request keeps
 * a meal_id that starts at 1 and that setStatus replaces. VipPackageEntity is one package with a
 * title, image and descriptions, plus a list of VipItemData taken from the JSON key item.
 * VipItemData is one purchasable option with prices, VIP time, subscription and agreement details
 * and a selection flag. Both types write themselves to a Parcel and are rebuilt through their
 * CREATOR, and an entity's items travel inside its own Parcel as a typed list.
 */
package com.gardetor.voice.http.api.vip;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.NonNull;

import request.RequestApi;

/**
 *  获取vip套餐列表
 *  请求参数 meal_id
 */
public class VipPackageApi implements RequestApi {

    /**
     * Starts at 1; setStatus is the only code here that changes it.
     */
    private int meal_id = 1;

    @Override
    public String getApi() {
        return "order/meal";
    }

    /**
     * Stores id into meal_id and returns this same request so calls can be chained, as in new
     * VipPackageApi().setStatus(2).
     */
    public VipPackageApi setStatus(int id) {
        meal_id = id;
        return this;
    }

    public static class VipPackageEntity implements Parcelable{

        private String title;
        private int id;
        private String img;
        private String describe;
        private String sub_describe;

        /**
         * Gson fills this list from the JSON key item rather than from the field name.
         */
        @SerializedName("item")
        private List<VipItemData> vipItemDataList;

        public List<VipItemData> getVipItemDataList() {
            return vipItemDataList;
        }

        public String getDescribe() {
            return describe;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getSubDescribe() {
            return sub_describe;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Reads five simple fields, then the item list through VipItemData.CREATOR, matching
         * writeToParcel; each element is rebuilt by the VipItemData Parcel constructor.
         */
        public VipPackageEntity(Parcel in){
            title = in.readString();
            id = in.readInt();
            img = in.readString();
            describe = in.readString();
            sub_describe = in.readString();
            vipItemDataList = in.createTypedArrayList(VipItemData.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeInt(id);
            dest.writeString(img);
            dest.writeString(describe);
            dest.writeString(sub_describe);
            // Writes the items last, each through its own writeToParcel, so the constructor must
            // read them after sub_describe.
            dest.writeTypedList(vipItemDataList);
        }

        public static final Creator<VipPackageEntity> CREATOR = new Creator<VipPackageEntity>() {
            @Override
            public VipPackageEntity createFromParcel(Parcel in) {
                return new VipPackageEntity(in);
            }

            @Override
            public VipPackageEntity[] newArray(int size) {
                return new VipPackageEntity[size];
            }
        };
    }

    public static class VipItemData implements Cloneable, Parcelable{
        private int id;
        private int type;
        private String title;
        private String sub_title;
        private String describe;
        private float price;
        private float org_price;
        private int vip_time;
        private int is_hot;
        private int is_subscribe;
        private float subscribe_price;
        private int pay_type;
        private int subscribe_trial;
        private String agreement_content;
        private List<String> agreement_step_arr;
        private boolean isSelected;
        private int currency;
        private int status;

        public int getId() {
            return id;
        }

        public int getIsHot() {
            return is_hot;
        }

        public int getIsSubscribe() {
            return is_subscribe;
        }

        public float getOrgPrice() {
            return org_price;
        }

        public int getPayType() {
            return pay_type;
        }

        public float getPrice() {
            return price;
        }

        public String getSubTitle() {
            return sub_title;
        }

        public float getSubscribePrice() {
            return subscribe_price;
        }

        /**
         * Returns the subscribe_trial field.
         */
        public int getTryoutType() {
            return subscribe_trial;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getVipTime() {
            return vip_time;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Setters cover only id, the hot flag, both prices, selection, subtitle, title, type and
         * VIP time; the other fields have no setter.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIsHot(int hot) {
            is_hot = hot;
        }

        public void setOrgPrice(float orgPrice) {
            org_price = orgPrice;
        }

        public void setPrice(float p) {
            price = p;
        }

        /**
         * Changes only this object's flag, which is carried through the Parcel as one byte.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSubTitle(String subTitle) {
            sub_title = subTitle;
        }

        public void setTitle(String t) {
            title = t;
        }

        public void setType(int t) {
            type = t;
        }

        public void setVipTime(int time) {
            vip_time = time;
        }

        /**
         * super.clone copies each field as is, so the copy gets its own numbers, prices and
         * isSelected while the lists are shared: agreement_step_arr refers to the same list in
         * both objects.
         */
        @Override
        public VipItemData clone() {
            try {
                return (VipItemData) super.clone();
            } catch (CloneNotSupportedException e) {
                // Cannot be reached while the class implements Cloneable; the AssertionError marks
                // the case as impossible.
                throw new AssertionError();
            }
        }

        public String getAgreement() {
            return agreement_content;
        }

        public List<String> getSteps() {
            return agreement_step_arr;
        }

        public int getCurrency(){
            return currency;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the describe field.
         */
        public String getDesc() {
            return describe;
        }

        /**
         * Leaves every field at its Java default, 0, 0.0f, null or false, so values must come from
         * the setters.
         */
        public VipItemData(){

        }

        /**
         * Reads 18 fields in exactly the order writeToParcel writes them. isSelected travels as
         * one byte, written as 1 or 0. Any nonzero byte reads back as true.
         */
        public VipItemData(Parcel in){
            id = in.readInt();
            type = in.readInt();
            title = in.readString();
            sub_title = in.readString();
            describe = in.readString();
            price = in.readFloat();
            org_price = in.readFloat();
            vip_time = in.readInt();
            is_hot = in.readInt();
            is_subscribe = in.readInt();
            subscribe_price = in.readFloat();
            pay_type = in.readInt();
            subscribe_trial = in.readInt();
            agreement_content = in.readString();
            // createStringArrayList matches writeStringList and gives a new ArrayList holding the
            // written strings.
            agreement_step_arr = in.createStringArrayList();
            isSelected = in.readByte() != 0;
            currency = in.readInt();
            status = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Order must match the Parcel constructor; a field added here has to be read at the same
         * position there, or every later value lands in the wrong field.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(type);
            dest.writeString(title);
            dest.writeString(sub_title);
            dest.writeString(describe);
            dest.writeFloat(price);
            dest.writeFloat(org_price);
            dest.writeInt(vip_time);
            dest.writeInt(is_hot);
            dest.writeInt(is_subscribe);
            dest.writeFloat(subscribe_price);
            dest.writeInt(pay_type);
            dest.writeInt(subscribe_trial);
            dest.writeString(agreement_content);
            dest.writeStringList(agreement_step_arr);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeInt(currency);
            dest.writeInt(status);
        }

        /**
         * Used both for a single item and by VipPackageEntity, whose createTypedArrayList calls
         * createFromParcel once per element.
         */
        public static final Creator<VipItemData> CREATOR = new Creator<VipItemData>() {
            @Override
            public VipItemData createFromParcel(Parcel in) {
                return new VipItemData(in);
            }

            @Override
            public VipItemData[] newArray(int size) {
                return new VipItemData[size];
            }
        };
    }

}
