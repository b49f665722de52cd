/*
 * Wraps two nested value groups, a Team and a DirectBean, shaped like the sample in the class
 * comment. Every amount and count is a String, so 6.00 stays text and must be parsed before
 * arithmetic.
 */
package com.pos.distribution.manager.entity;

/**
 * Neither this class nor its nested classes implement Serializable, so an instance cannot be
 * written with Java object serialization.
 */
public class LienMengDataBean {

    /**
     * team : {"team_money":"0","new_team":"0","new_machine":"0"}
     * money : {"direct_money":"6.00","ally_money":"0.00"}
     */

    private Team team;
    /**
     * The field name money, not the type name DirectBean, is what lines up with the money key of
     * the sample. Renaming it would stop a field-name based mapper, such as Gson's default, from
     * filling it.
     */
    private DirectBean money;

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public DirectBean getMoney() {
        return money;
    }

    public void setMoney(DirectBean money) {
        this.money = money;
    }

    public static class Team {
        /**
         * team_money : 0
         * new_team : 0
         * new_machine : 0
         */

        private String team_money;
        private String new_team;
        private String new_machine;

        public String getTeam_money() {
            return team_money;
        }

        public void setTeam_money(String team_money) {
            this.team_money = team_money;
        }

        public String getNew_team() {
            return new_team;
        }

        public void setNew_team(String new_team) {
            this.new_team = new_team;
        }

        public String getNew_machine() {
            return new_machine;
        }

        public void setNew_machine(String new_machine) {
            this.new_machine = new_machine;
        }
    }

    public static class DirectBean {
        /**
         * direct_money : 6.00
         * ally_money : 0.00
         */

        private String direct_money;
        private String ally_money;

        public String getDirect_money() {
            return direct_money;
        }

        public void setDirect_money(String direct_money) {
            this.direct_money = direct_money;
        }

        public String getAlly_money() {
            return ally_money;
        }

        public void setAlly_money(String ally_money) {
            this.ally_money = ally_money;
        }
    }
}
