package com.welvavan.player.widget.emoInput;

import java.util.Comparator;
import java.util.Map;

class ResourceIdComparator implements Comparator<Map.Entry<String, Integer>> {
    @Override
    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
        return a.getValue().compareTo(b.getValue());
    }
}
