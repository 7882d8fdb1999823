/*
 * Parallel lookup tables for hometown groups: index i of every array describes the same group, and
 * the last index, code "0", is the catch-all entry used when nothing else matches.
 */
package teltetia.qt.commond;

import teltetia.qt.R;

public final class AreaGroupTable {
    /**
     * All five arrays hold nine entries in the same order; CommonUtil finds a code's index here
     * and reads the other arrays at that index.
     */
    public final static String groupCodes[] = {"67", "66", "78", "64", "69", "2", "18", "25", "0"};
    public final static String areaNames[] = {"湖南", "湖北", "四川", "广西", "江西", "广东 白话", "广东 客家话", "广东 潮汕话",
            "其他"};
    public final static String groupNames[] = {"湖南老乡群", "湖北老乡群", "四川老乡群", "广西老乡群", "江西老乡群", "广东白话群", "广东客家群",
            "广东潮汕群", "老乡群"};
    public final static String groupFlags[] = {"0", "0", "0", "0", "0", "1", "1", "1", "0"};
    // 放在对应的drawable 文件夹中，以下为对应的资源id
    public static int[] groupIconIds = new int[] { R.drawable.hnlxq, R.drawable.hblxq,
                    R.drawable.sclxq, R.drawable.gxlxq, R.drawable.jxlxq,
                    R.drawable.gdbhq, R.drawable.gdkjq, R.drawable.gdcsq,
                    R.drawable.lxq };
    
}
