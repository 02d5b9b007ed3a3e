/*
 * Groups the parts of one horoscope record into a serializable holder with no logic: a main block,
 * a legend text, a trait block, a HudongEntity block and a list of LuckEntity entries. Any part
 * that is absent from the source data stays null, so readers must check before going deeper.
 */
package com.torvelix.droid.model.entity;

import java.io.Serializable;
import java.util.List;

public class HoroscopeEntity implements Serializable{

    private MainEntity main;
    private String legend;
    private TraitEntity trait;
    private HudongEntity hudong;
    private List<LuckEntity> luck;

    public MainEntity getMain() {
        return main;
    }

    public void setMain(MainEntity main) {
        this.main = main;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public List<LuckEntity> getLuck() {
        return luck;
    }

    public void setLuck(List<LuckEntity> luck) {
        this.luck = luck;
    }

    public TraitEntity getTrait() {
        return trait;
    }

    public void setTrait(TraitEntity trait) {
        this.trait = trait;
    }

    public HudongEntity getHudong() {
        return hudong;
    }

    public void setHudong(HudongEntity hudong) {
        this.hudong = hudong;
    }


}
