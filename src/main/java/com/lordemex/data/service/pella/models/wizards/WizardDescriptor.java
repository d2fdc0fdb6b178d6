/*
 * Named wizard whose steps are held in a map keyed by step id, built once in the JSON constructor.
 */
package com.lordemex.data.service.pella.models.wizards;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.lordemex.data.service.mios.models.Text;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class WizardDescriptor {

    public static final int INVALID_STEP_ARGUMENT = -1;

    @JsonCreator
    public WizardDescriptor(@JsonProperty("name") Text name,
                            @JsonProperty("steps") Iterable<WizardStep> steps) {
        this.name = name;
        this.steps = new HashMap<>();
        if (steps != null) {
            for (WizardStep step : steps) {
                // A later step with a duplicate id replaces the earlier one.
                this.steps.put(step.id, step);
            }
        }
    }

    public final Text name;
    public final Map<Integer, WizardStep> steps;

    /**
     * Returns the smallest step id, so ids 3, 1 and 7 give 1. Collections.min throws
     * NoSuchElementException when there are no steps.
     */
    public int getFirstStepIndex() {
        return Collections.min(steps.keySet());
    }

    /**
     * Returns null for an id that is not in the map.
     */
    public WizardStep getStep(int id) {
        return steps.get(id);
    }

    public WizardStep getFirstStep() {
        return getStep(getFirstStepIndex());
    }

    @Override
    public String toString() {
        return "WizardDescriptor{" +
                "name=" + name +
                ", steps=" + steps +
                '}';
    }
}
