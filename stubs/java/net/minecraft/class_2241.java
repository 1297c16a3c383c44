package net.minecraft;

// Stand-in for Minecraft 1.20.6's AbstractRailBlock: a neighbour update calls updateBlockState.
public abstract class class_2241 extends class_2248 {
    public static final class_2746 field_27096 = class_2741.field_12508;

    protected class_2241(boolean forbidCurves, class_4970.class_2251 settings) {
        super(settings);
    }

    public static boolean method_9476(class_2680 state) {
        return state.method_26204() instanceof class_2241;
    }

    public abstract class_2769<class_2768> method_9474();

    protected void method_9477(class_2680 state, class_1937 world, class_2338 pos, class_2248 neighbor) {
    }

    @Override
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        // The game first drops a rail left without support; this stub never does.
        method_9477(state, world, pos, sourceBlock);
    }
}
