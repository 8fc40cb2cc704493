package com.norlavia.android.feedback.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.CarPlate;

/**
 * The feedback draft: the e-mail, the text, the values of the custom fields by their type, and the
 * addresses (URIs) of the attached images.
 */
public final class Feedback implements Serializable {
    public String email;
    public String feedback = "";
    public final LinkedHashMap<String, CarPlate> additionalData = new LinkedHashMap<>();
    public final ArrayList<String> imageAddresses = new ArrayList<>();
}
