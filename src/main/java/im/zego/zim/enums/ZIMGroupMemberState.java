package im.zego.zim.enums;

/**
 * Whether members are in a group.
 */
public enum ZIMGroupMemberState {
    /**
     * Same codes as ZIMGroupState: QUIT is 0 and ENTER is 1.
     */
    UNKNOWN(-1),
    /**
     * The members are no longer in the group.
     */
    QUIT(0),
    /**
     * The members are in the group.
     */
    ENTER(1);

    private int value;

    ZIMGroupMemberState(int value) {
        this.value = value;
    }

    /**
     * value() and the lookup are inverse for every constant; UNKNOWN round-trips through -1.
     */
    public int value() {
        return value;
    }

    /**
     * Any code other than 0 or 1 returns UNKNOWN, so the result is never null.
     */
    public static ZIMGroupMemberState getZIMGroupMemberState(int value) {
        try {
            if (QUIT.value == value) {
                return QUIT;
            } else if (ENTER.value == value) {
                return ENTER;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
