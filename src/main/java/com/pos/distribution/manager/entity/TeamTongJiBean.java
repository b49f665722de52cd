/*
 * Carries four count values as strings through plain accessors, shown in the commented sample as
 * quoted numbers like 8 and 24.
 */
package com.pos.distribution.manager.entity;

import java.io.Serializable;

public class TeamTongJiBean implements Serializable {
    /**
     * Fixed at 1, keeping stored copies readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

//    "new_direct": "8", //本月新增下级
//            "new_indirect": "24", //本月新增下下级
//            "new_team": "32", //本月新增团队
//            "new_stand": "0" //本月新增立项机


    private String new_direct;
    private String new_indirect;
    /**
     * Read as given, never computed here from new_direct and new_indirect, even though the
     * sample's 8 and 24 sum to its 32.
     */
    private String new_team;
    private String new_stand;

    public String getNew_direct() {
        return new_direct;
    }

    public void setNew_direct(String new_direct) {
        this.new_direct = new_direct;
    }

    public String getNew_indirect() {
        return new_indirect;
    }

    public void setNew_indirect(String new_indirect) {
        this.new_indirect = new_indirect;
    }

    public String getNew_team() {
        return new_team;
    }

    public void setNew_team(String new_team) {
        this.new_team = new_team;
    }

    public String getNew_stand() {
        return new_stand;
    }

    public void setNew_stand(String new_stand) {
        this.new_stand = new_stand;
    }
}
