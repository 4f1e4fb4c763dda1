/*
 * Holds one subject's name and rating, both as plain strings.
 */
package com.example.pgcappfeedback

data class ModelToSaveData(val SubjectName: String, val SubjectRating: String) {
}
