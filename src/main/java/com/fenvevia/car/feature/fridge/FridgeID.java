/*
 * Maps the fridge numbers 1 to 3 to enum constants and back, and fails on any other number.
 */
package com.fenvevia.car.feature.fridge;

import androidx.annotation.NonNull;

/**
 * 车载冰箱 ID
 */
public enum FridgeID {

    /**
     * 半冷冻室
     */
    SEMI_FRIDGE(1),

    /**
     * 前冰箱
     */
    FRONT_FRIDGE(2),

    /**
     * 后冰箱
     */
    REAR_FRIDGE(3);

    /**
     * 车载冰箱ID
     */
    public final int fridgeID;

    FridgeID(int fridgeID) {
        this.fridgeID = fridgeID;
    }

    /**
     * 根据{@code fridgeID}获取对应的车载冰箱ID枚举实例
     *
     * @param fridgeID 车载冰箱ID
     * @return 车载冰箱ID枚举
     */
    @NonNull
    public static FridgeID getByFridgeID(int fridgeID) {
        // Scans the three constants in declaration order, so getByFridgeID(2) returns
        // FRONT_FRIDGE.
        for (FridgeID id : FridgeID.values()) {
            if (id.getFridgeID() == fridgeID) {
                return id;
            }
        }
        // An unmapped number such as 0 or 4 throws instead of returning null, which keeps the
        // @NonNull contract.
        throw new IllegalArgumentException("Unknown fridge id: " + fridgeID);
    }

    /**
     * @return 冰箱ID (车载冰箱ID)
     */
    public int getFridgeID() {
        return this.fridgeID;
    }

    /**
     * Prints the number rather than the constant name, so FRONT_FRIDGE gives FridgeID{fridgeID =
     * 2}.
     */
    @NonNull
    @Override
    public String toString() {
        return "FridgeID{" +
                "fridgeID = " + fridgeID +
                '}';
    }
}
