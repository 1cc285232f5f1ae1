package fr.quarevan.app.data.net.entity.error;

/**
 * JSON body of an "application/problem+json" error answer: {"errorCode": "…", "reason": "…"}.
 * errorCode is the error key the app reacts to and reason the text for the user; either may be
 * absent. Read by Moshi field by field, unknown keys are skipped.
 */
public class RestError {

    public String errorCode;

    public String reason;
}
