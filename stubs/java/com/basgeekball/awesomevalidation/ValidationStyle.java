/*
 * A small stand-in for the AwesomeValidation library (com.basgeekball:awesome-validation), which
 * no registry serves. Only the style the app uses is defined.
 */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
