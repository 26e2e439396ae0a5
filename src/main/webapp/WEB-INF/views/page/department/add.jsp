<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>GPS - Add a department</title>
<script src="${ctx}/js/list.js" data-ctx="${ctx}"></script></head>
<body>
	<h2>Add a department</h2>
	<p><a href="${ctx}/Dep/index">Departments</a></p>
	<h3>Add</h3>
	<form action="${ctx}/Dep/add" onsubmit="return add(this)">
		Code <input name="dep_code">
		Manager <input name="dep_manager">
		Tower <select name="dep_tower"><c:forEach items="${towerList}" var="item"><option>${item}</option></c:forEach></select>
		Function area <select name="dep_functionarea"><c:forEach items="${functionAreaList}" var="item"><option>${item}</option></c:forEach></select>
		Delivery centre <input name="dep_deliverycenter">
		<input type="submit" value="Add">
	</form>
	<p id="result"></p>
</body>
</html>
