package com.core.app.arch.controller;

/**
 * Marks a screen's controller.
 */
public interface Controller {
}
