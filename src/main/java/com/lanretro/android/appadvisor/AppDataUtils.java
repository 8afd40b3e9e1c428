/*
 * Turns the greyware section of an AppDataModel's report into the dialog's rows. Every query goes
 * through behaviors, which walks all of the report's libraries and keeps each behaviour in a
 * wanted set once. getAdRating asks for all behaviours and then sorts the ad ones into inside and
 * outside. An empty report gives empty lists and a NONE rating.
 */
package com.lanretro.android.appadvisor;

import com.lanretro.starmobile.protobuf.PartnerService$GreywareBehavior;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareBehavior$Behavior;
import com.lanretro.starmobile.protobuf.PartnerService$GreywareRisk;
import com.lanretro.starmobile.protobuf.PartnerService$PerformanceRating$ScoreRating;

import java.util.ArrayList;
import java.util.EnumSet;

/** Reads the app dialog's rows from the greyware behaviours of the model's reputation. */
public final class AppDataUtils {

    /** The data collection the dialog's data row names. */
    private static final EnumSet<PartnerService$GreywareBehavior$Behavior> DATA_COLLECT = EnumSet.of(
            PartnerService$GreywareBehavior$Behavior.INSTALLED_APP_INFO, PartnerService$GreywareBehavior$Behavior.SIM_CARD_INFO,
            PartnerService$GreywareBehavior$Behavior.LOCATION_INFO);

    /** The actions the dialog's behaviour row names. */
    private static final EnumSet<PartnerService$GreywareBehavior$Behavior> ACTIONS = EnumSet.of(
            PartnerService$GreywareBehavior$Behavior.INSTALL_APP, PartnerService$GreywareBehavior$Behavior.SELF_UPDATE);

    /**
     * No instances; all methods are static.
     */
    private AppDataUtils() {
    }

    /** VERYHIGH for ads outside and inside the app, HIGH outside only, LOW inside only, else NONE. */
    public static PartnerService$PerformanceRating$ScoreRating getAdRating(AppDataModel model) {
        // IN_CONTEXT_ADS are ads inside the app; every other *_ADS behaviour shows ads outside it.
        boolean outside = false;
        boolean inside = false;
        // Asks for every behaviour, then classifies them by name below.
        for (PartnerService$GreywareBehavior$Behavior b : behaviors(model, EnumSet.allOf(PartnerService$GreywareBehavior$Behavior.class))) {
            if (b == PartnerService$GreywareBehavior$Behavior.IN_CONTEXT_ADS) {
                inside = true;
            } else if (b.name().endsWith("_ADS")) {
                outside = true;
            }
        }
        // Worked cases: IN_CONTEXT_ADS alone gives LOW; IN_CONTEXT_ADS with any other *_ADS gives
        // VERYHIGH; other *_ADS alone gives HIGH; no ad behaviour gives NONE.
        if (outside) {
            return inside ? PartnerService$PerformanceRating$ScoreRating.VERYHIGH : PartnerService$PerformanceRating$ScoreRating.HIGH;
        }
        return inside ? PartnerService$PerformanceRating$ScoreRating.LOW : PartnerService$PerformanceRating$ScoreRating.NONE;
    }

    /**
     * Each of INSTALLED_APP_INFO, SIM_CARD_INFO and LOCATION_INFO appears at most once, in the
     * order first found.
     */
    public static ArrayList<PartnerService$GreywareBehavior$Behavior> getDataCollectBehaviors(AppDataModel model) {
        return behaviors(model, DATA_COLLECT);
    }

    public static ArrayList<PartnerService$GreywareBehavior$Behavior> getActionBehaviors(AppDataModel model) {
        return behaviors(model, ACTIONS);
    }

    /** The wanted behaviours of all the reputation's libraries, each once, in the order found. */
    private static ArrayList<PartnerService$GreywareBehavior$Behavior> behaviors(AppDataModel model,
            EnumSet<PartnerService$GreywareBehavior$Behavior> wanted) {
        ArrayList<PartnerService$GreywareBehavior$Behavior> found = new ArrayList<PartnerService$GreywareBehavior$Behavior>();
        // Behaviours from all libraries are merged into one list. Repeats are dropped by the
        // contains check, so the list is never longer than the wanted set.
        for (PartnerService$GreywareRisk library : model.getReport().getGreyware().getLibraryListList()) {
            for (PartnerService$GreywareBehavior behavior : library.getBehaviorListList()) {
                // Read before the has-check, but hasBehaviorName filters out unset names, so the
                // enum's default value is never reported for a behaviour without a name.
                PartnerService$GreywareBehavior$Behavior name = behavior.getBehaviorName();
                if (behavior.hasBehaviorName() && wanted.contains(name) && !found.contains(name)) {
                    found.add(name);
                }
            }
        }
        return found;
    }
}
