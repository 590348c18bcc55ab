/*
 * A fixed lookup table from bracketed text tokens to raw drawable resource ids, filled once per
 * instance in the constructor. It has fifty write_face entries, seventy ali entries and one delete
 * icon. Lookups are exact string matches on the whole token, brackets included.
 */
package com.welvavan.player.widget.emoInput;

import com.welvavan.player.R;

import java.util.HashMap;

/**
 * Subclassing HashMap lets callers use the table directly as a Map. Insertion order is not kept,
 * so iterating it will not follow the order of the put calls below.
 */
final class EmojiResourceMap extends HashMap<String, Integer> {
    /**
     * Needed because HashMap is Serializable, so the subclass carries its own stable id.
     */
    private static final long serialVersionUID = -7394296217898580599L;

    /**
     * Each key must be unique. A repeated put with an existing key would replace the earlier
     * resource id rather than add a second entry.
     */
    EmojiResourceMap() {
        // Keys are case- and punctuation-sensitive, so "[haha]", "[OK]", "[呼~]" and "[顶!]" only
        // match when written exactly that way.
        put("[呵呵]", R.raw.write_face_01);
        put("[哈哈]", R.raw.write_face_02);
        put("[吐舌]", R.raw.write_face_03);
        put("[啊]", R.raw.write_face_04);
        put("[酷]", R.raw.write_face_05);
        put("[怒]", R.raw.write_face_06);
        put("[开心]", R.raw.write_face_07);
        put("[汗]", R.raw.write_face_08);
        put("[泪]", R.raw.write_face_09);
        put("[黑线]", R.raw.write_face_10);
        put("[鄙视]", R.raw.write_face_11);
        put("[不高兴]", R.raw.write_face_12);
        put("[真棒]", R.raw.write_face_13);
        put("[钱]", R.raw.write_face_14);
        put("[疑问]", R.raw.write_face_15);
        put("[阴险]", R.raw.write_face_16);
        put("[吐]", R.raw.write_face_17);
        put("[咦]", R.raw.write_face_18);
        put("[委屈]", R.raw.write_face_19);
        put("[花心]", R.raw.write_face_20);
        put("[呼~]", R.raw.write_face_21);
        put("[笑眼]", R.raw.write_face_22);
        put("[冷]", R.raw.write_face_23);
        put("[太开心]", R.raw.write_face_24);
        put("[滑稽]", R.raw.write_face_25);
        put("[勉强]", R.raw.write_face_26);
        put("[狂汗]", R.raw.write_face_27);
        put("[乖]", R.raw.write_face_28);
        put("[睡觉]", R.raw.write_face_29);
        put("[惊哭]", R.raw.write_face_30);
        put("[升起]", R.raw.write_face_31);
        put("[惊讶]", R.raw.write_face_32);
        put("[喷]", R.raw.write_face_33);
        put("[爱心]", R.raw.write_face_34);
        put("[心碎]", R.raw.write_face_35);
        put("[玫瑰]", R.raw.write_face_36);
        put("[礼物]", R.raw.write_face_37);
        put("[彩虹]", R.raw.write_face_38);
        put("[星星月亮]", R.raw.write_face_39);
        put("[太阳]", R.raw.write_face_40);
        put("[铅笔]", R.raw.write_face_41);
        put("[灯泡]", R.raw.write_face_42);
        put("[茶杯]", R.raw.write_face_43);
        put("[蛋糕]", R.raw.write_face_44);
        put("[音乐]", R.raw.write_face_45);
        put("[haha]", R.raw.write_face_46);
        put("[胜利]", R.raw.write_face_47);
        put("[大拇指]", R.raw.write_face_48);
        put("[弱]", R.raw.write_face_49);
        put("[OK]", R.raw.write_face_50);

        // A second set keyed to the ali_ raw resources, numbered 001 to 070 in the same order as
        // the puts.
        put("[赖皮]", R.raw.ali_001);
        put("[感动]", R.raw.ali_002);
        put("[十分惊讶]", R.raw.ali_003);
        put("[怒气]", R.raw.ali_004);
        put("[哭泣]", R.raw.ali_005);
        put("[吃惊]", R.raw.ali_006);
        put("[嘲弄]", R.raw.ali_007);
        put("[飘过]", R.raw.ali_008);
        put("[转圈哭]", R.raw.ali_009);
        put("[神经病]", R.raw.ali_010);
        put("[揪耳朵]", R.raw.ali_011);
        put("[惊汗]", R.raw.ali_012);
        put("[隐身]", R.raw.ali_013);
        put("[不要嘛]", R.raw.ali_014);
        put("[遁]", R.raw.ali_015);
        put("[不公平]", R.raw.ali_016);
        put("[爬来了]", R.raw.ali_017);
        put("[蛋花哭]", R.raw.ali_018);
        put("[温柔]", R.raw.ali_019);
        put("[点头]", R.raw.ali_020);
        put("[撒钱]", R.raw.ali_021);
        put("[献花]", R.raw.ali_022);
        put("[寒]", R.raw.ali_023);
        put("[傻笑]", R.raw.ali_024);
        put("[扭扭]", R.raw.ali_025);
        put("[疯]", R.raw.ali_026);
        put("[抓狂]", R.raw.ali_027);
        put("[抓]", R.raw.ali_028);
        put("[蜷]", R.raw.ali_029);
        put("[挠墙]", R.raw.ali_030);
        put("[狂笑]", R.raw.ali_031);
        put("[抱枕]", R.raw.ali_032);
        put("[吼叫]", R.raw.ali_033);
        put("[嚷]", R.raw.ali_034);
        put("[唠叨]", R.raw.ali_035);
        put("[捏脸]", R.raw.ali_036);
        put("[爆笑]", R.raw.ali_037);
        put("[郁闷]", R.raw.ali_038);
        put("[潜水]", R.raw.ali_039);
        put("[十分开心]", R.raw.ali_040);
        put("[冷笑话]", R.raw.ali_041);
        put("[顶!]", R.raw.ali_042);
        put("[潜]", R.raw.ali_043);
        put("[画圈圈]", R.raw.ali_044);
        put("[玩电脑]", R.raw.ali_045);
        put("[狂吐]", R.raw.ali_046);
        put("[哭着跑]", R.raw.ali_047);
        put("[阿狸侠]", R.raw.ali_048);
        put("[冷死了]", R.raw.ali_049);
        put("[惆怅]", R.raw.ali_050);
        put("[摸头]", R.raw.ali_051);
        put("[蹭]", R.raw.ali_052);
        put("[打滚]", R.raw.ali_053);
        put("[叩拜]", R.raw.ali_054);
        put("[摸]", R.raw.ali_055);
        put("[数钱]", R.raw.ali_056);
        put("[拖走]", R.raw.ali_057);
        put("[热]", R.raw.ali_058);
        put("[加1]", R.raw.ali_059);
        put("[压力]", R.raw.ali_060);
        put("[表逼我]", R.raw.ali_061);
        put("[人呢]", R.raw.ali_062);
        put("[摇晃]", R.raw.ali_063);
        put("[打地鼠]", R.raw.ali_064);
        put("[这个屌]", R.raw.ali_065);
        put("[恐慌]", R.raw.ali_066);
        put("[晕乎乎]", R.raw.ali_067);
        put("[浮云]", R.raw.ali_068);
        put("[给力]", R.raw.ali_069);
        put("[杯具了]", R.raw.ali_070);
        // The delete key is the same literal that FaceItem.createDeleteItem uses as its code, so
        // the two stay tied by this exact string.
        put("[删除]", R.raw.icon_emot_del);
    }
}
