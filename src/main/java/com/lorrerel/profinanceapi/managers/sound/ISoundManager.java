package com.lorrerel.profinanceapi.managers.sound;

import kotlin.Metadata;

import com.lorrerel.profinanceapi.managers.Manager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H&\u00a8\u0006\u0006", d2={"Lcom/lorrerel/profinanceapi/managers/sound/ISoundManager;", "Lcom/lorrerel/profinanceapi/managers/IManager;", "playSound", "", "soundEvent", "Lcom/lorrerel/profinanceapi/models/messages/ESoundEvent;", "ProfinanceApi_release"})
public abstract interface ISoundManager
  extends Manager
{
  public abstract void playSound(ESoundEvent soundEvent);
}
