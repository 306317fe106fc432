/*
 * Holds the gallery's pick configuration and a recent-picks list, kept to six entries per material
 * type by addRecentEntity. The list lives in memory and is persisted as JSON under a key built
 * from the material type; getPickedEntities reloads it when memory is empty or holds another
 * type's entries, dropping entries whose files no longer exist. addRecentEntity and removeEntity
 * change only entities whose material type matches the current one, and write the whole list back
 * after each change.
 */
package com.synolix.scaffold.gallery;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.synolix.ox.utils.Kits;
import com.synolix.scaffold.gallery.entity.PickEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide singleton, configured through setBuilder. Without a builder it gives a 1:1 crop,
 * all flags off and an empty material type, which turns the recent list off.
 */
public class PickManager {

    /**
     * Null until setBuilder; every getter falls back to defaults then.
     */
    private PickBuilder builder;
    /**
     * Recent picks, newest first, for the material type that last loaded or added them.
     */
    private final List<PickEntity> pickedEntities = new ArrayList<>();

    private PickManager() {

    }

    private static final class InstanceHolder {
        private static final PickManager INSTANCE = new PickManager();
    }

    public static PickManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Horizontal crop ratio; 1 without a builder, the same default PickBuilder uses.
     */
    public int getCropAspectX() {
        if (builder == null) {
            return 1;
        }
        return builder.cropAspectX;
    }

    /**
     * 剪裁的 Y 比例
     */
    public int getCropAspectY() {
        if (builder == null) {
            return 1;
        }
        return builder.cropAspectY;
    }

    /**
     * 是否启用剪裁
     */
    public boolean isCropEnabled() {
        if (builder == null) {
            return false;
        }
        return builder.cropEnabled;
    }

    /**
     * 是否多选
     */
    public boolean isMultiSelect() {
        if (builder == null) {
            return false;
        }
        return builder.multiSelect;
    }

    public boolean isCameraEnabled() {
        if (builder == null) {
            return false;
        }
        return builder.cameraEnabled;
    }

    /**
     * Moves the entity to the front, using PickEntity.equals to drop an earlier equal entry, and
     * keeps six at most: a seventh entry pushes out the oldest at index 6.
     */
    public void addRecentEntity(PickEntity pickEntity) {
        if (pickEntity == null || Kits.Empty.isEmpty(getMaterialType()) || !getMaterialType().equals(pickEntity.mMaterialTypeId)) {
            return;
        }
        pickedEntities.remove(pickEntity);
        pickedEntities.add(0, pickEntity);
        if (pickedEntities.size() == 7) {
            pickedEntities.remove(6);
        }
        saveEntities();
    }

    public static PickEntity getPickEntityFromIntent(Intent intent) {
        if (intent != null) {
            return intent.getParcelableExtra("EXTRA_RESULT_PICK_MEDIA");
        } else {
            return null;
        }
    }

    public String getMaterialType() {
        if (builder == null) {
            return "";
        }
        return builder.materialType;
    }

    public List<PickEntity> getPickedEntities() {
        List<PickEntity> pickEntities = new ArrayList<>();
        if (Kits.Empty.isEmpty(getMaterialType())) {
            return pickEntities;
        }

        // Reloads when nothing is cached or the first cached entry belongs to another material
        // type, as after setBuilder switches type.
        if (Kits.Empty.isEmptyList(pickedEntities) || !getMaterialType().equals(pickedEntities.get(0).mMaterialTypeId)) {
            pickedEntities.clear();
            String pickData = Kits.SP.getString(getSpKey(), null);
            if (!Kits.Empty.isEmpty(pickData)) {
                List<PickEntity> pickEntities2 = (List<PickEntity>) Kits.GsonUtil.fromJsonType(pickData, new TypeToken<List<PickEntity>>() {
                }.getType());
                pickedEntities.clear();
                if (!Kits.Empty.isEmptyList(pickEntities2)) {
                    for (Iterator<PickEntity> iterator = pickEntities2.iterator(); iterator.hasNext(); ) {
                        PickEntity pickEntity = iterator.next();
                        // Missing-file entries are dropped from memory only; storage keeps them
                        // until the next save.
                        if (!Kits.File.exists(pickEntity.mPath)) {
                            iterator.remove();
                        }
                    }
                    pickedEntities.addAll(pickEntities2);
                }
            }
        }
        if (!Kits.Empty.isEmptyList(pickedEntities)) {
            // Callers get a copy, so changes to it do not reach the cache.
            pickEntities.addAll(pickedEntities);
        }
        return pickEntities;
    }


    public void removeEntity(PickEntity pickEntity) {
        if (pickEntity == null || Kits.Empty.isEmpty(getMaterialType()) || !getMaterialType().equals(pickEntity.mMaterialTypeId)) {
            return;
        }
        // Saves only when an equal entry was actually removed.
        if (pickedEntities.remove(pickEntity)) {
            saveEntities();
        }
    }

    /**
     * Replaces the whole configuration; the cached recent list is reloaded lazily by
     * getPickedEntities if the material type changed.
     */
    public void setBuilder(PickBuilder builder) {
        this.builder = builder;
    }

    public static class PickBuilder {
        public int cropAspectX = 1, cropAspectY = 1;
        public boolean multiSelect, cameraEnabled, cropEnabled;
        public String materialType;
    }

    private String getSpKey() {
        // Per-type storage key: material type "abc" gives "pickabc".
        return "pick" + getMaterialType();
    }

    private void saveEntities() {
        Kits.SP.putString(getSpKey(), Kits.GsonUtil.toJson(pickedEntities));
    }
}
