/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.cyveza.jiawawa.modle.entity;

public class CirclePlayerEntity {
}
