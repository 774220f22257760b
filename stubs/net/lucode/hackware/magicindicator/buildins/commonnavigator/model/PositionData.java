// Stand-in for MagicIndicator's PositionData (JitPack only): where one title sits, and its text within it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left, right, contentLeft, contentRight;

    public int centerX() {
        return (left + right) / 2;
    }
}
