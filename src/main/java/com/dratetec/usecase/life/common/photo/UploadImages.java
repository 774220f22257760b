package com.dratetec.usecase.life.common.photo;

import java.util.Observable;

/** Tells the screens that observe it about the uploads of a photo wall's pictures. */
public class UploadImages extends Observable {
}
